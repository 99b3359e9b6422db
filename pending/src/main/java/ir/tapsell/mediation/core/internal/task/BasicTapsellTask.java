package ir.tapsell.mediation.core.internal.task;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.KeyValueSink;
import unnamed.Logger;
import unnamed.MainThread;
import unnamed.MultiTypeDispatcher;
import unnamed.StartWorkResolver;
import unnamed.TaskExecutor;
import unnamed.TaskFuture;
import unnamed.TaskRunnable;
import unnamed.Unit;
import unnamed.WorkConfig;

/**
 * WorkManager worker that moves work to the main thread; subclasses supply execute().
 */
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

	/**
	 * Logs the result at debug level with the worker's id, so runs of the same task name can be
	 * told apart.
	 */
	public static final void logTaskFinished(BasicTapsellTask task, String resultString) {
		Logger logger = Logger.instance;
		KeyValueSink[] details = new KeyValueSink[1];
		String uuid = task.getId().toString();
		details[0] = new KeyValueSink("Id", uuid);
		logger.debug("Task", "Task " + task.taskName + " finished with result " + resultString, details);
	}

	@Override
	public final ListenableFuture<ListenableWorker.Result> startWork() {
		Unit unit = Unit.INSTANCE;
		WorkConfig builder = new WorkConfig();
		builder.cancellationFuture = new TaskExecutor();
		TaskFuture execution = new TaskFuture(builder);
		builder.future = execution;
		builder.tag = StartWorkResolver.class;
		// tag holds StartWorkResolver until the post succeeds, and only then becomes Unit.
		try {
			// The returned future is completed by the posted task
			MainThread.post(new TaskRunnable(this, builder, 2));
			builder.tag = unit;
			return execution;
		} catch (Exception ex) {
			// If posting throws, the failure goes into the returned future instead of being thrown
			// from startWork.
			execution.setException(ex);
			return execution;
		}
	}

	public abstract void execute(MultiTypeDispatcher dispatcher);
}
