/*
 * Builds the core's service graph from an Android context and keeps the pieces other code reads
 * through the getters. initialize creates one ServiceComponent and copies its providers into the
 * seven fields. It then installs a default uncaught-exception handler built around the previous
 * one, registers the component under "Core" and publishes the manifest app key on
 * ComponentRegistry. Last, it posts a task to the main thread. Each getter throws if its field is
 * still unset, so getters belong after initialize or the matching setter.
 */
package ir.tapsell.mediation.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppKeyRegisterer;
import unnamed.ComponentRegistry;
import unnamed.ConfigValue;
import unnamed.CoreComponent;
import unnamed.GoogleServicesHelper;
import unnamed.InstallerResolver;
import unnamed.Initializer;
import unnamed.LogHandler;
import unnamed.MainThread;
import unnamed.ManifestConfig;
import unnamed.ServiceComponent;
import unnamed.TapsellConfigProvider;
import unnamed.TaskLambda;
import unnamed.UncaughtHandler;
import unnamed.UserIdProvider;
import unnamed.WorkerManagerInitChecker;

public final class CoreInitializer
 extends Initializer {
	/**
	 * Each field stays null until initialize or its setter assigns it; the getters turn that null
	 * into an UninitializedPropertyAccessException naming the property.
	 */
	public AppKeyRegisterer appKeyRegisterer;
	public LogHandler logHandler;
	public WorkerManagerInitChecker workerManagerInitChecker;
	public GoogleServicesHelper googleServicesHelper;
	public InstallerResolver applicationInfoHelper;
	public UserIdProvider userIdProvider;
	public TapsellConfigProvider tapsellConfigProvider;

	/**
	 * Returns the registerer or throws when it is unset; the throw null after the call is never
	 * reached because the call itself throws.
	 */
	public final AppKeyRegisterer getAppKeyRegisterer() {
		AppKeyRegisterer appKeyRegisterer = this.appKeyRegisterer;
		if (appKeyRegisterer != null) {
			return appKeyRegisterer;
		}
		Intrinsics.throwUninitializedPropertyAccessException("appKeyRegisterer");
		throw null;
	}

	public final InstallerResolver getApplicationInfoHelper() {
		InstallerResolver inventory = this.applicationInfoHelper;
		if (inventory != null) {
			return inventory;
		}
		Intrinsics.throwUninitializedPropertyAccessException("applicationInfoHelper");
		throw null;
	}

	public final GoogleServicesHelper getGoogleServicesHelper() {
		GoogleServicesHelper inventory = this.googleServicesHelper;
		if (inventory != null) {
			return inventory;
		}
		Intrinsics.throwUninitializedPropertyAccessException("googleServicesHelper");
		throw null;
	}

	public final LogHandler getLogHandler() {
		LogHandler logHandler = this.logHandler;
		if (logHandler != null) {
			return logHandler;
		}
		Intrinsics.throwUninitializedPropertyAccessException("logHandler");
		throw null;
	}

	public final TapsellConfigProvider getTapsellConfigProvider() {
		TapsellConfigProvider inventory = this.tapsellConfigProvider;
		if (inventory != null) {
			return inventory;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tapsellConfigProvider");
		throw null;
	}

	public final UserIdProvider getUserIdProvider() {
		UserIdProvider instance = this.userIdProvider;
		if (instance != null) {
			return instance;
		}
		Intrinsics.throwUninitializedPropertyAccessException("userIdProvider");
		throw null;
	}

	public final WorkerManagerInitChecker getWorkerManagerInitChecker() {
		WorkerManagerInitChecker checker = this.workerManagerInitChecker;
		if (checker != null) {
			return checker;
		}
		Intrinsics.throwUninitializedPropertyAccessException("workerManagerInitChecker");
		throw null;
	}

	@Override
	public void initialize(Context context) {
		// A null context fails here with a NullPointerException before any field is assigned.
		context.getClass();
		// One ServiceComponent instance feeds the fields and is also the object registered below,
		// so both see the same graph.
		ServiceComponent serviceComponent = new ServiceComponent(context);
		this.appKeyRegisterer = new AppKeyRegisterer((ManifestConfig) serviceComponent.manifestConfig.get());
		this.logHandler = (LogHandler) serviceComponent.logHandler.get();
		this.workerManagerInitChecker = (WorkerManagerInitChecker) serviceComponent.workerManagerInitChecker.get();
		this.googleServicesHelper = (GoogleServicesHelper) serviceComponent.googleServicesHelper.get();
		// Unlike the other fields, the installer resolver is built directly from the context
		// rather than taken from the component.
		this.applicationInfoHelper = new InstallerResolver(context);
		this.userIdProvider = serviceComponent.userIdProvider();
		this.tapsellConfigProvider = (TapsellConfigProvider) serviceComponent.tapsellConfigProvider.get();
		// The current default handler is captured before replacement and passed into the new
		// UncaughtHandler, so the new handler holds a reference to it.
		Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(prev, 1));
		ComponentRegistry.register("Core", CoreComponent.class, serviceComponent);
		// This read must follow the assignment above; through the getter, an unset registerer
		// would throw here.
		AppKeyRegisterer appKeyRegisterer = this.getAppKeyRegisterer();
		// The app key comes from the manifest config held by the registerer and goes into the
		// static ComponentRegistry.appKey, where code without this instance can reach it.
		ConfigValue value = (ConfigValue) appKeyRegisterer.manifestConfig.appKey.getValue();
		ComponentRegistry.appKey = value;
		// Posted only after every field is assigned and the component registered, so the task sees
		// them set.
		MainThread.post(new TaskLambda(this, 16));
	}

	/**
	 * Each setter rejects null through getClass, so a setter cannot put a null back into its
	 * field.
	 */
	public final void setAppKeyRegisterer(AppKeyRegisterer appKeyRegisterer) {
		appKeyRegisterer.getClass();
		this.appKeyRegisterer = appKeyRegisterer;
	}

	public final void setApplicationInfoHelper(InstallerResolver applicationInfoHelper) {
		applicationInfoHelper.getClass();
		this.applicationInfoHelper = applicationInfoHelper;
	}

	public final void setGoogleServicesHelper(GoogleServicesHelper googleServicesHelper) {
		googleServicesHelper.getClass();
		this.googleServicesHelper = googleServicesHelper;
	}

	public final void setLogHandler(LogHandler logHandler) {
		logHandler.getClass();
		this.logHandler = logHandler;
	}

	public final void setTapsellConfigProvider(TapsellConfigProvider tapsellConfigProvider) {
		tapsellConfigProvider.getClass();
		this.tapsellConfigProvider = tapsellConfigProvider;
	}

	public final void setUserIdProvider(UserIdProvider userIdProvider) {
		userIdProvider.getClass();
		this.userIdProvider = userIdProvider;
	}

	public final void setWorkerManagerInitChecker(WorkerManagerInitChecker workerManagerInitChecker) {
		workerManagerInitChecker.getClass();
		this.workerManagerInitChecker = workerManagerInitChecker;
	}
}
