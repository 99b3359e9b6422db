/*
 * Builds the session component once Core is registered. One Moshi loader and prefs store are
 * shared by the session flow holder and its sdk-config request, the tracker follows the
 * Application's state, and the session supplies ids for error reports. The holder and tracker are
 * registered as Session through lambdas that return these same instances, and the remaining setup
 * is posted to the main thread.
 */
package ir.tapsell.mediation.session

import android.app.Application
import android.content.Context
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader
import unnamed.AppStateTracker
import unnamed.ComponentRegistry
import unnamed.CoreComponent
import unnamed.EventDispatcher
import unnamed.Initializer
import unnamed.MainThread
import unnamed.MoshiBackedRequest
import unnamed.PrefsEditor
import unnamed.SentryDataProvider
import unnamed.SentryHub
import unnamed.Session
import unnamed.SessionComponent
import unnamed.SessionFlowHolder
import unnamed.SessionStores
import unnamed.SettingsReader
import unnamed.TaskLambda

/**
 * Starts the session component (it needs Core): the app's foreground state, the session and its
 * flow of ad activities; its subscriptions are made on the main thread (TaskLambda 12).
 */
class SessionInitializer : Initializer() {
    private var appState: AppStateTracker? = null
    private var sessionProvider: SessionFlowHolder? = null
    private var sentryDataProvider: SentryDataProvider? = null

    /**
     * Each getter throws UninitializedPropertyAccessException while its field is still null, that
     * is, before initialize has finished.
     */
    fun getAppState() = appState ?: throw UninitializedPropertyAccessException("lateinit property appState has not been initialized")
    fun getSessionProvider() = sessionProvider ?: throw UninitializedPropertyAccessException("lateinit property sessionProvider has not been initialized")
    fun getSentryDataProvider() = sentryDataProvider ?: throw UninitializedPropertyAccessException("lateinit property sentryDataProvider has not been initialized")

    override fun initialize(context: Context) {
        ComponentRegistry.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("Could not obtain Tapsell component Core")
        val moshi = AnnotationAdapterLoader()
        val prefs = PrefsEditor(moshi, context)
        // applicationContext must be an Application, or this cast throws ClassCastException before
        // anything is stored.
        val tracker = AppStateTracker(context.applicationContext as Application)
        val session = Session(context)
        val holder = SessionFlowHolder(SessionStores(), EventDispatcher(), SettingsReader(context), MoshiBackedRequest("sdk-config", prefs, moshi), prefs, session)
        // The fields are assigned only after every object is built, so a failure above leaves all
        // three getters throwing.
        appState = tracker
        sessionProvider = holder
        // The map is built inside the lambda, so each call reads session.id and session.sessionNum
        // as they are at that moment, not as they were here.
        sentryDataProvider = SentryDataProvider(SentryHub.shared) { mapOf("SessionId" to session.id, "SessionNum" to session.sessionNum) }
        ComponentRegistry.register("Session", SessionComponent::class.java, SessionComponent({ holder }, { tracker }))
        MainThread.post(TaskLambda(this, 12))
    }
}
