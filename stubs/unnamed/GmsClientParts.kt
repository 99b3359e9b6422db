// Stands in for Play services' Identity and Cloud Messaging client internals (their clients are not served).
package unnamed

import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// The client side of Play services' Identity (sign-in, credential saving, authorization) and
// Cloud Messaging calls that MultiTypeDispatcher's accept() makes (kinds 19-22 and else).

/** A remote Play services interface: transactions go to [remote] under [descriptor]. */
open class GmsServiceProxy(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder() = remote

    /** A parcel that starts with the interface token. */
    fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /** Sends the parcel one-way under the transaction code, then recycles it. */
    fun transact(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

class AuthorizationService(remote: IBinder) : GmsServiceProxy(remote, "com.google.android.gms.auth.api.identity.internal.IAuthorizationService")
class CredentialSavingService(remote: IBinder) : GmsServiceProxy(remote, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService")
class SignInService(remote: IBinder) : GmsServiceProxy(remote, "com.google.android.gms.auth.api.identity.internal.ISignInService")
class CloudMessagingService(remote: IBinder) : GmsServiceProxy(remote, "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")

/** A connected client of a Play services service: its context and the service's proxy. */
open class GmsServiceClient(@JvmField val context: Context, @JvmField val service: IInterface)

class AuthorizationGmsClient(context: Context, service: AuthorizationService) : GmsServiceClient(context, service)
class CredentialSavingGmsClient(context: Context, service: CredentialSavingService) : GmsServiceClient(context, service)
class SignInGmsClient(context: Context, service: SignInService) : GmsServiceClient(context, service)
class CloudMessagingGmsClient(context: Context, service: CloudMessagingService) : GmsServiceClient(context, service)

/** The app side of an API: where its calls' results are delivered. */
open class GmsApiClient(@JvmField val applicationContext: Context)

class AuthorizationApiClient(context: Context) : GmsApiClient(context)
class CredentialSavingApiClient(context: Context) : GmsApiClient(context)
class SignInApiClient(context: Context) : GmsApiClient(context)
class CloudMessagingApiClient(context: Context) : GmsApiClient(context)

/** A call's answer binder: transaction 1 brings the status (and a result), which completes [source]. */
abstract class GmsResultCallback(private val descriptor: String, private val source: TaskCompletionSource<Any?>) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    abstract fun readResult(data: Parcel): Any?

    fun onResult(status: Status, result: Any?) = TaskUtil.setResultOrApiException(status, result, source)

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(descriptor)
        onResult(readTyped(data, Status.CREATOR)!!, readResult(data))
        return true
    }

    protected fun <T> readTyped(data: Parcel, creator: Parcelable.Creator<T>): T? = if (data.readInt() == 0) null else creator.createFromParcel(data)
}

/** clearToken's answer: a status alone. */
class ClearTokenCallback(apiClient: AuthorizationApiClient, source: TaskCompletionSource<Any?>) :
    GmsResultCallback("com.google.android.gms.common.api.internal.IStatusCallback", source) {
    override fun readResult(data: Parcel): Any? = null
}

/** Kind 1: savePassword's result; 2: beginSignIn's; 3: getSignInIntent's pending intent. */
class IdentityResultCallback(apiClient: GmsApiClient, source: TaskCompletionSource<Any?>, private val kind: Int) :
    GmsResultCallback(DESCRIPTORS[kind - 1], source) {
    override fun readResult(data: Parcel): Any? = readTyped(data, when (kind) {
        1 -> SavePasswordResult.CREATOR
        2 -> BeginSignInResult.CREATOR
        else -> android.app.PendingIntent.CREATOR
    })

    companion object {
        private val DESCRIPTORS = arrayOf(
            "com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback",
            "com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback",
            "com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback"
        )
    }
}

/** A Cloud Messaging call's answer: a status and a bundle. */
class CloudMessagingCallback(apiClient: CloudMessagingApiClient, source: TaskCompletionSource<Any?>) :
    GmsResultCallback("com.google.android.gms.cloudmessaging.internal.ICloudMessagingCallbacks", source) {
    override fun readResult(data: Parcel): Any? = data.readBundle(javaClass.classLoader)
}

/** A message to Cloud Messaging, with the app's version code. */
class CloudMessageRequest(@JvmField val payload: Bundle) : Parcelable {
    @JvmField var appVersionCode = 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(payload)
        dest.writeInt(appVersionCode)
    }
}

object IdentityApiMetadata {
    /** The metadata an Identity call sends: the app's compliance options, callbacks supported. */
    @JvmStatic fun fromContext(context: Context): ApiMetadata =
        ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(context).build()).toBuilder().setCallbackSupportEnabled(true).build()
}

/** Makes a task, as a fallback does when the first call is not supported. */
fun interface FallbackTaskSource {
    fun createTask(): Task<Any?>
}

/** What the fallback task resolves to. */
fun interface TaskFallback {
    fun resolve(task: Task<Any?>): Any?
}

/** A remote IMessengerCompat: send(Message) is its transaction 1, one-way. */
class MessengerCompatProxy(private val remote: IBinder) : IInterface {
    override fun asBinder() = remote

    fun send(message: android.os.Message) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat")
            data.writeInt(1)
            message.writeToParcel(data, 0)
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The options of an API that are only its name. */
class NamedApiOptions(@JvmField val name: String) : com.google.android.gms.common.api.Api.ApiOptions.Optional
