/*
 * Uploads stored mediation reports in chunks. The task gets the ReportManager from the mediator
 * and splits its stored reports into chunks, using a size read from remote config. It creates one
 * CompletionTracker sized to the number of chunks, with a dispatcher callback queued to it. Each
 * chunk is logged with its per-type counts and its encoded size. It is then posted with the
 * current time and dispatch state, and its own completion and error callbacks are bound to its
 * index in the tracker. When no reports are stored, the dispatcher is invoked at once and nothing
 * is sent.
 */
package ir.tapsell.mediation.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;
import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.ReportManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionLambda;
import unnamed.ApiService;
import unnamed.CallHelper;
import unnamed.Checks;
import unnamed.ChunkCallback;
import unnamed.ClassRef;
import unnamed.CollectionChunks;
import unnamed.CompletionTracker;
import unnamed.ComponentRegistry;
import unnamed.DispatchHolder;
import unnamed.Indexes;
import unnamed.KeyValue;
import unnamed.Logger;
import unnamed.MapUtils;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.MultiTypeDispatcher;
import unnamed.PayloadEncoder;
import unnamed.RemoteConfig;
import unnamed.ReportChunkCallback;
import unnamed.ResultCallback;
import unnamed.StoredList;
import unnamed.SwitchLambda;
import unnamed.TaskUtil;
import kotlin.Unit;
import unnamed.WaterfallRequester;

public final class ReportPosterTask extends BasicTapsellTask {

    /**
     * Set at the start of every execute call from the mediator's lazy provider and read back right
     * after.
     */
    public ReportManager reportManager;

    public ReportPosterTask(Context context, WorkerParameters params) {
        super("Report", context, params);
    }

    @Override
    public final void execute(MultiTypeDispatcher taskDispatcher) {
        try {
            Mediator mediatorComp = (Mediator) ComponentRegistry.getComponent(Mediator.class);
            // found is only a marker of whether the mediator was present; it is null exactly when
            // the lookup returned null.
            Unit found;
            if (mediatorComp != null) {
                MediatorImpl mediatorImpl = (MediatorImpl) mediatorComp;
                this.reportManager = (ReportManager) mediatorImpl.reportManagerLazy.get();
                found = Unit.INSTANCE;
            } else {
                found = null;
            }
            if (found == null)
                throw new TapsellException("Error trying to retrieve Mediator instance in report task");

            ReportManager reportManager = this.reportManager;
            // The field was just assigned, but it is still checked so that a null manager is
            // reported as the uninitialized "reportManager".
            if (reportManager == null) {
                Checks.throwUninitialized("reportManager");
                throw null;
            }

            ReportManager manager = reportManager;
            StoredList reports = manager.reports;
            var stateSource = manager.stateSource;

            if (!reports.isEmpty()) {
                RemoteConfig config = manager.config;
                // The chunk size comes from the "mediationReportRequestChunkCount" entry of remote
                // config, so the number of requests per run changes with that setting.
                ArrayList chunks = CollectionChunks.chunked(reports, config.getInt(5, "mediationReportRequestChunkCount"));

                int size = chunks.size();
                // One tracker is shared by all chunks; each chunk's callbacks report to it by
                // index, from 0 to size minus 1.
                CompletionTracker batchTracker = new CompletionTracker(size);
                ResultCallback onAllDone = new ResultCallback(taskDispatcher, 0);
                // A newly created tracker has an empty completed set, so with one or more chunks
                // onAllDone is queued in pendingCallbacks rather than invoked here.
                if (((LinkedHashSet) batchTracker.completed).size() == size) {
                    onAllDone.invoke(batchTracker.result);
                } else {
                    ((ArrayList) batchTracker.pendingCallbacks).add(onAllDone);
                }

                int chunkCount = chunks.size();
                int position = 0;
                int index = 0;
                while (position < chunkCount) {
                    Object element = chunks.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index can only become negative after int overflow, and then the loop stops
                    // with an index-overflow error.
                    if (index < 0) {
                        Indexes.throwIndexOverflow();
                        throw null;
                    }
                    List chunk = (List) element;
                    // Success and error for this chunk are tied to its index, so with 3 chunks the
                    // tracker hears about indexes 0, 1 and 2 separately.
                    ReportChunkCallback onCompletion = new ReportChunkCallback(manager, chunk, batchTracker, index, 0);
                    ChunkCallback onError = new ChunkCallback(batchTracker, index, 0);
                    Logger logger = Logger.INSTANCE;

                    // Group the chunk's reports by their type name
                    LinkedHashMap reportsByType = new LinkedHashMap<>();
                    // The LinkedHashMap keeps first-seen order, so a chunk holding two reports of
                    // class simple name X and one of Y is logged as Count {X=2, Y=1}.
                    Iterator iterator = chunk.iterator();
                    while (iterator.hasNext()) {
                        Object report = iterator.next();
                        String typeName = ClassRef.forClass(((Report) report).getClass()).simpleName();
                        Object group = reportsByType.get(typeName);
                        if (group == null) {
                            ArrayList newGroup = new ArrayList<>();
                            reportsByType.put(typeName, newGroup);
                            group = newGroup;
                        }
                        ((List) group).add(report);
                    }
                    Map countsByType = new LinkedHashMap<>(MapUtils.mapCapacity(reportsByType.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) reportsByType.entrySet()) {
                        countsByType.put(entry.getKey(), ((List) entry.getValue()).size());
                    }

                    KeyValue[] logData = new KeyValue[3];
                    logData[0] = new KeyValue("Count", countsByType);
                    logData[1] = new KeyValue("Reports", chunk);
                    // The encoded string is used only for its length in the log; postReports
                    // receives the chunk list itself.
                    Integer payloadSize = ((PayloadEncoder) manager.encoder.getValue()).encode(chunk).length();
                    logData[2] = new KeyValue("Size", payloadSize);
                    logger.logMessageWithData("Mediator", "Report", "Sending reports", logData);

                    WaterfallRequester requester = manager.requester;
                    Long updatedAt = stateSource.snapshot().updatedAt;
                    Long startedAt = stateSource.snapshot().startedAt;
                    String tag = stateSource.snapshot().tag;
                    boolean consent = stateSource.snapshot().consent;
                    boolean optedOut = stateSource.snapshot().optedOut;
                    // The success path is wrapped twice, first with the chunk and its completion
                    // callback and then at enqueue time, while failure goes straight to the
                    // chunk's error callback.
                    SwitchLambda onSuccess = new SwitchLambda(chunk, 25, onCompletion);
                    ActionLambda onFailure = new ActionLambda(onError, 19);
                    ApiService apiService = requester.apiService;
                    Boolean consentFlag = consent;
                    Boolean optedOutFlag = optedOut;
                    // Each chunk is posted with the current time and the dispatch state read from
                    // stateSource.
                    CallHelper.enqueue(
                            apiService.postReports(TaskUtil.currentTime(), updatedAt, startedAt, tag, consentFlag, optedOutFlag, chunk),
                            new ActionLambda(onSuccess, 14),
                            onFailure);
                    index = nextIndex;
                }
                // Returning here leaves completion to the callbacks, so the dispatcher is not
                // invoked synchronously when chunks were sent.
                return;
            }
            // Reached only when there are no stored reports, so the task finishes at once without
            // a network call.
            taskDispatcher.invokeTask();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
