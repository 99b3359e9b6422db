/*
 * Adapts WorkManager's future-based worker to a callback style. startWork hands subclasses a
 * dispatcher carrying success and failure actions and runs execute on the main thread. The
 * returned future completes when either action runs or execute throws. Each completion is logged
 * with the task name and worker id.
 */
package ir.tapsell.mediation.core.internal.task;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Logger;
import unnamed.MainThread;
import unnamed.MultiTypeDispatcher;
import unnamed.PendingAction;

public abstract class BasicTapsellTask
 extends ListenableWorker {
	public final String taskName;

	public BasicTapsellTask(String taskName, Context context, WorkerParameters params) {
		super(context, params);
		taskName.getClass();
		context.getClass();
		params.getClass();
		this.taskName = taskName;
	}

	public static final void logTaskFinished(BasicTapsellTask task, String resultString) {
		Logger logger = Logger.instance;
		Pair[] details = new Pair[1];
		String uuid = task.getId().toString();
		details[0] = new Pair("Id", uuid);
		logger.debug("Task", "Task " + task.taskName + " finished with result " + resultString, details);
	}

	@Override
	public final ListenableFuture<ListenableWorker.Result> startWork() {
		return CallbackToFutureAdapter.getFuture(completer -> {
			// The dispatcher's success and failure actions complete the returned future.
			Function0 success = () -> {
				logTaskFinished(this, "Success");
				completer.set(ListenableWorker.Result.success());
				return Unit.INSTANCE;
			};
			PendingAction failure = () -> {
				logTaskFinished(this, "Failure");
				completer.set(ListenableWorker.Result.failure());
				return Unit.INSTANCE;
			};
			// execute is posted to the main thread rather than run on the thread that called
			// startWork.
			MainThread.post(() -> {
				// A failure of execute goes into the returned future instead of being thrown.
				try {
					execute(new MultiTypeDispatcher(success, 0, failure));
				} catch (Throwable t) {
					completer.setException(t);
				}
			});
			// The returned name only labels the future for debugging; it is not the work result.
			return taskName;
		});
	}

	/**
	 * Implementations finish the work through the dispatcher's success or failure action; until
	 * one runs, the future stays incomplete unless execute throws.
	 */
	public abstract void execute(MultiTypeDispatcher dispatcher);
}
