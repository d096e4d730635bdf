/*
 * Keeps a shared owner record that decides which process may handle notifications, and cancels the
 * app's shown notifications when a lease lapses or the scope changes. Every public instance method
 * hands one step to withOwnerLock. That method loads the record from owner.bin or seeds it from
 * shared preferences, holds an in-process monitor plus an exclusive file lock, and gives the step
 * the record and a save callback. Leases are measured on elapsedRealtime and tied to the device
 * boot count, so a reboot ends them, and a process is identified by its pid together with its
 * /proc start time. requestOwnership issues a pending session with a fresh request id, and later
 * steps check that session against the record before renewing it, reading snapshots or clearing
 * it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

public final class NotificationAccessGate {
   /**
    * Single shared instance; the static step methods reach the private helpers through it.
    */
   public static final NotificationAccessGate INSTANCE = new NotificationAccessGate();
   public static final String GENERATION_KEY = "notification_access_generation";
   public static final String TITLE_TEXT = "示例应用";
   public static final String BODY_TEXT = "收到新消息，打开应用查看";

   private NotificationAccessGate() {
   }

   // Flushes the file's contents to disk.
   private static final UnitResult fsync(File file) {
      // Opens the path read-only just to get a descriptor to sync. The finally closes it even when
      // fsync fails, and any failure escapes unchecked through sneakyThrow.
      try {
         FileDescriptor descriptor = Os.open(file.getPath(), OsConstants.O_RDONLY, 0);
         try {
            Os.fsync(descriptor);
         } finally {
            Os.close(descriptor);
         }
         return UnitResult.INSTANCE;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Builds the record used when owner.bin does not exist yet. Scope, boot, lease expiry and
    * generation come from the notification_access_v1 preferences, falling back to an empty scope,
    * boot -1 and zero expiry. Every owner and request field starts empty, zero or -1, so with
    * nothing stored no lease, owner or request counts as live.
    */
   private static final RequestData defaultState(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("notification_access_v1", 0);
      String scope = preferences.getString("scope", "");
      if (scope == null) {
         scope = "";
      }

      return new RequestData(scope, preferences.getInt("boot", -1), preferences.getLong("expires", 0L),
              preferences.getLong("generation", 0L), 0, "", -1, "", 0, "", -1, 0L, "");
   }

   private final NotificationManager getNotificationManager(Context context) {
      Object systemService = context.getSystemService("notification");
      return (NotificationManager) systemService;
   }

   /**
    * Accepts a pending session only while it still matches the stored record exactly: same boot
    * count, clock before the session expiry, and equal scope, fingerprint, generation and request
    * id. The record's request expiry and boot must equal the session's, and the request must come
    * from this very process, checked by pid and by a non-empty /proc start time so that a recycled
    * pid does not match. A session that asked for ownership then needs this process to be the live
    * recorded owner for the current boot; one that did not needs no live owner at all.
    */
   private final boolean isStateValid(Context context, RequestData state, PendingSession session) {
      LinkedHashSet events = ClaimValidator.knownEvents;
      int bootCount = this.readBootCount(context);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int myPid = android.os.Process.myPid();
      String startTime = this.readProcessStartTime(android.os.Process.myPid());
      boolean ownerProcess = this.isOwnerProcess(state, session.boot);
      long expiresMs = session.expiresMs;
      int boot = session.boot;
      // Example: a session expiry of 120000 with elapsedRealtime at 120000 fails, since the clock
      // must be strictly below the expiry.
      return bootCount == boot && elapsedRealtime >= 0L && elapsedRealtime < expiresMs
              && state.scope.equals(session.scope) && state.scopeFingerprint.equals(session.scopeFingerprint)
              && state.generation == session.generation && state.requestId.equals(session.requestId)
              && state.requestExpiresMs == expiresMs && state.requestBoot == boot && state.requestPid == myPid
              && startTime.length() > 0 && state.requestStartTime.equals(startTime)
              && (session.ownerRequested
                      ? ownerProcess && state.ownerPid == myPid && state.ownerStartTime.equals(startTime) && state.ownerBoot == bootCount
                      : !ownerProcess);
   }

   /**
    * Bit 2 of mask drops the generation filter and bit 4 drops the scope filter by passing null,
    * which remainingLeaseOf treats as matching anything; mask 6 asks only whether any lease is
    * live.
    */
   public static boolean tryRemainingLeaseDefault(NotificationAccessGate gate, Context context, Long expectedGeneration, String scope,
                                                  ErrorReporter3 onLease, int mask, Object marker) {
      return gate.tryRemainingLease(context, (mask & 2) != 0 ? null : expectedGeneration, (mask & 4) != 0 ? null : scope, onLease);
   }

   /**
    * Reports how long the stored lease still runs and returns true only when that time is positive
    * and both optional filters match; nothing is saved.
    */
   private static final boolean remainingLeaseOf(Context context, Long expectedGeneration, String scope, ErrorReporter3 onLease,
                                                 RequestData state, ErrorReporter3 save) {
      String stateScope = state.scope;
      int boot = state.boot;
      long expiresMs = state.expiresMs;
      long generation = state.generation;
      int bootCount = INSTANCE.readBootCount(context);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      long remaining;
      // Remaining time is forced to zero for an empty scope, a negative or stale boot, a negative
      // clock or a passed expiry; the subtraction runs only when the earlier checks pass. Example:
      // expiry 50000 at clock 20000 leaves 30000 ms, which is passed to onLease.
      if (stateScope.length() <= 0 || boot < 0 || boot != bootCount || elapsedRealtime < 0L || (remaining = expiresMs - elapsedRealtime) < 0L) {
         remaining = 0L;
      }
      if (remaining > 0L && (expectedGeneration == null || expectedGeneration.longValue() == generation)
              && (scope == null || scope.equals(stateScope))) {
         onLease.invoke(remaining);
         return true;
      }
      return false;
   }

   /**
    * Renews only a session that isStateValid still accepts. It then saves the lease with the
    * session's boot and an expiry 180000 ms (three minutes) from now, and reports that span to
    * onLease.
    */
   private static final boolean renewIfValid(Context context, PendingSession session, ErrorReporter3 onLease, RequestData state,
                                             ErrorReporter3 save) {
      if (!INSTANCE.isStateValid(context, state, session)) {
         return false;
      }
      long elapsedRealtime = SystemClock.elapsedRealtime();
      save.invoke(RequestData.copy(state, null, session.boot, elapsedRealtime + 180000L, 0L, 0, null, 0, null, 0, null, 0, 0L,
              null, 8185));
      onLease.invoke(180000L);
      return true;
   }

   /**
    * Returns the inbound_session entry of a session snapshot built from the request and inbound
    * JSON, or null when the session no longer validates or the reader gives no snapshot.
    */
   private static final Object readInboundSession(Context context, PendingSession session, String requestJson, String inboundJson,
                                                  RequestData state, ErrorReporter3 save) {
      if (INSTANCE.isStateValid(context, state, session)) {
         Map snapshot = NotificationSnapshotReader.readSessionSnapshot(context, session.scope,
                 new SnapshotDiagnosticRef(1, MatrixNotifier.INSTANCE, MatrixNotifier.class, "snapshotDiagnostic",
                         "snapshotDiagnostic$android_app_chinaRelease(Lcom/galdavia/galdavia_app/NotificationSnapshotFailure;)V",
                         0, 0, 3), requestJson, inboundJson, 32);
         if (snapshot != null) {
            return snapshot.get("inbound_session");
         }
      }
      return null;
   }

   /**
    * An invalid session labels ExportStep.CURRENT, swallowing any error from that, and yields
    * null; a valid one yields the whole session snapshot, read without request or inbound JSON.
    */
   private static final Map snapshotDiagnostics(Context context, PendingSession session, RequestData state, ErrorReporter3 save) {
      if (!INSTANCE.isStateValid(context, state, session)) {
         ExportStep step = ExportStep.CURRENT;
         try {
            step.label();
            LinkedHashSet events = ClaimValidator.knownEvents;
         } catch (Throwable ignored) {
         }
         return null;
      }
      return NotificationSnapshotReader.readSessionSnapshot(context, session.scope,
              new SnapshotDiagnosticRef(1, MatrixNotifier.INSTANCE, MatrixNotifier.class, "snapshotDiagnostic",
                      "snapshotDiagnostic$android_app_chinaRelease(Lcom/galdavia/galdavia_app/NotificationSnapshotFailure;)V", 0,
                      0, 4), null, null, 56);
   }

   /**
    * Same gate as readInboundSession, but reads the pending snapshot for pendingKey and returns
    * its pending_key_state entry, or null.
    */
   private static final Object readPendingKeyState(Context context, PendingSession session, String requestJson, String pendingJson,
                                                   String pendingKey, RequestData state, ErrorReporter3 save) {
      if (INSTANCE.isStateValid(context, state, session)) {
         Map snapshot = NotificationSnapshotReader.readPendingSnapshot(context, session.scope,
                 new SnapshotDiagnosticRef(1, MatrixNotifier.INSTANCE, MatrixNotifier.class, "snapshotDiagnostic",
                         "snapshotDiagnostic$android_app_chinaRelease(Lcom/galdavia/galdavia_app/NotificationSnapshotFailure;)V",
                         0, 0, 5), requestJson, pendingJson, pendingKey);
         if (snapshot != null) {
            return snapshot.get("pending_key_state");
         }
      }
      return null;
   }

   private static final boolean isValidState(Context context, PendingSession session, RequestData state, ErrorReporter3 save) {
      return INSTANCE.isStateValid(context, state, session);
   }

   /**
    * Clears the request id only when the record still holds this session's request, so a session
    * replaced by a newer request leaves the newer one in place.
    */
   private static final UnitResult clearPending(PendingSession session, RequestData state, ErrorReporter3 save) {
      if (state.requestId.equals(session.requestId)) {
         save.invoke(RequestData.copy(state, null, 0, 0L, 0L, 0, null, 0, "", 0, null, 0, 0L, null, 8063));
      }
      return UnitResult.INSTANCE;
   }

   /**
    * Captures the stored lease before checking it. A lease with no time left, for the same reasons
    * as in remainingLeaseOf, cancels every notification this app has shown and yields null instead
    * of the LeaseState.
    */
   private static final LeaseState acquireLease(Context context, RequestData state, ErrorReporter3 save) {
      String scope = state.scope;
      int boot = state.boot;
      long expiresMs = state.expiresMs;
      long generation = state.generation;
      LeaseState lease = new LeaseState(expiresMs, generation, boot, scope);
      NotificationAccessGate gate = INSTANCE;
      int bootCount = gate.readBootCount(context);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      long remaining;
      if (scope.length() <= 0 || boot < 0 || boot != bootCount || elapsedRealtime < 0L || (remaining = expiresMs - elapsedRealtime) < 0L) {
         remaining = 0L;
      }
      if (remaining <= 0L) {
         gate.getNotificationManager(context).cancelAll();
         return null;
      }
      return lease;
   }

   /**
    * The recorded owner counts as running only if its pid is positive, its boot matches, and
    * reading that pid's /proc start time now gives the recorded non-empty value; a dead pid reads
    * as empty and so fails.
    */
   private final boolean isOwnerProcess(RequestData state, int boot) {
      int ownerPid = state.ownerPid;
      String ownerStartTime = state.ownerStartTime;
      return ownerPid > 0 && state.ownerBoot == boot && ownerStartTime.length() > 0
              && Equality.areEqual(this.readProcessStartTime(state.ownerPid), ownerStartTime);
   }

   /**
    * Applies a scope snapshot to the record and returns the resulting generation. Missing or
    * mistyped entries fall back to an empty scope, boot -1 and zero expiry, which make the
    * snapshot invalid. An invalid snapshot, or a changed scope or fingerprint, raises the
    * generation and cancels shown notifications. The saved record keeps scope, expiry and
    * fingerprint only when the snapshot is valid, and keeps the request id only when it is valid
    * and unchanged.
    */
   private static final long updateFromSnapshot(Map snapshot, Context context, RequestData state, ErrorReporter3 save) {
      long generation = state.generation;
      Object scopeValue = snapshot.get("scope");
      String scope;
      if (scopeValue instanceof String) {
         scope = (String) scopeValue;
      } else {
         scope = null;
      }
      if (scope == null) {
         scope = "";
      }
      Object bootValue = snapshot.get("boot");
      int boot;
      if (bootValue instanceof Number) {
         boot = ((Number) bootValue).intValue();
      } else {
         boot = -1;
      }
      Object expiresValue = snapshot.get("expires_elapsed_ms");
      long expiresMs;
      if (expiresValue instanceof Number) {
         expiresMs = ((Number) expiresValue).longValue();
      } else {
         expiresMs = 0L;
      }
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // A lease never reaches further than twelve hours ahead.
      long maxExpiresMs = elapsedRealtime + 43200000L;
      // Example: clock 1000 with expires_elapsed_ms 50000000 is cut to 43201000.
      if (expiresMs > maxExpiresMs) {
         expiresMs = maxExpiresMs;
      }
      // Valid means a scope of 1 to 4096 characters, the current non-negative boot count, and an
      // expiry still ahead of the clock.
      boolean valid = scope.length() > 0 && scope.length() <= 4096 && boot == INSTANCE.readBootCount(context) && boot >= 0
              && expiresMs > elapsedRealtime;
      Object authorityValue = snapshot.get("authority_scope");
      String authorityScope;
      if (authorityValue instanceof String) {
         authorityScope = (String) authorityValue;
      } else {
         authorityScope = null;
      }
      if (authorityScope == null) {
         authorityScope = "";
      }
      // An authority scope over 2048 characters saves nothing and goes to Failures.fail instead.
      if (authorityScope.length() <= 2048) {
         boolean changed = !state.scope.equals(scope) || !state.scopeFingerprint.equals(authorityScope);
         if (!valid || changed) {
            // Math.addExact throws ArithmeticException rather than wrapping past Long.MAX_VALUE.
            // Example: generation 4 with a valid snapshot whose scope differs from the stored one
            // gives 5, cancelled notifications and an empty request id.
            generation = Math.addExact(generation, 1L);
         }
         if (!valid || changed) {
            INSTANCE.getNotificationManager(context).cancelAll();
         }
         String newScope = valid ? scope : "";
         long newExpiresMs = valid ? expiresMs : 0L;
         save.invoke(RequestData.copy(state, newScope, boot, newExpiresMs, generation, 0, null, 0, valid && !changed ? state.requestId : "",
                 0, null, 0, 0L, valid ? authorityScope : "", 3952));
         return generation;
      }
      Failures.fail("Failed requirement.");
      return 0L;
   }

   /**
    * Each Entry method forwards its arguments unchanged to the private step of the same role; the
    * lambdas in the locked public methods call all of them except fsyncEntry.
    */
   public static boolean renewIfValidEntry(Context context, PendingSession session, ErrorReporter3 onLease, RequestData state,
                                           ErrorReporter3 save) {
      return renewIfValid(context, session, onLease, state, save);
   }

   public static UnitResult bumpGenerationEntry(RequestData state, ErrorReporter3 save) {
      return bumpGeneration(state, save);
   }

   public static Object readInboundSessionEntry(Context context, PendingSession session, String requestJson, String inboundJson,
                                                RequestData state, ErrorReporter3 save) {
      return readInboundSession(context, session, requestJson, inboundJson, state, save);
   }

   public static Object readPendingKeyStateEntry(Context context, PendingSession session, String requestJson, String pendingJson,
                                                 String pendingKey, RequestData state, ErrorReporter3 save) {
      return readPendingKeyState(context, session, requestJson, pendingJson, pendingKey, state, save);
   }

   public static UnitResult fsyncEntry(File file) {
      return fsync(file);
   }

   public static boolean remainingLeaseOfEntry(Context context, Long expectedGeneration, String scope, ErrorReporter3 onLease,
                                               RequestData state, ErrorReporter3 save) {
      return remainingLeaseOf(context, expectedGeneration, scope, onLease, state, save);
   }

   public static Long getGenerationEntry(Map snapshot, Context context, RequestData state, ErrorReporter3 save) {
      return getGeneration(snapshot, context, state, save);
   }

   public static long updateFromSnapshotEntry(Map snapshot, Context context, RequestData state, ErrorReporter3 save) {
      return updateFromSnapshot(snapshot, context, state, save);
   }

   public static LeaseState acquireLeaseEntry(Context context, RequestData state, ErrorReporter3 save) {
      return acquireLease(context, state, save);
   }

   public static PendingSession createPendingSessionEntry(Context context, String scope, long leaseDeadlineElapsedMs,
                                                          boolean ownerRequested, RequestData state, ErrorReporter3 save) {
      return createPendingSession(context, scope, leaseDeadlineElapsedMs, ownerRequested, state, save);
   }

   public static UnitResult clearPendingEntry(PendingSession session, RequestData state, ErrorReporter3 save) {
      return clearPending(session, state, save);
   }

   public static UnitResult claimEntry(Context context, RequestData state, ErrorReporter3 save) {
      return claim(context, state, save);
   }

   public static boolean isValidStateEntry(Context context, PendingSession session, RequestData state, ErrorReporter3 save) {
      return isValidState(context, session, state, save);
   }

   public static Map snapshotDiagnosticsEntry(Context context, PendingSession session, RequestData state, ErrorReporter3 save) {
      return snapshotDiagnostics(context, session, state, save);
   }

   /**
    * Makes this process the owner, which needs a readable boot count and /proc start time. It
    * saves this pid, start time and boot as owner, raises the generation by one and clears the
    * request id; otherwise it goes to Failures.fail and saves nothing.
    */
   private static final UnitResult claim(Context context, RequestData state, ErrorReporter3 save) {
      NotificationAccessGate gate = INSTANCE;
      int bootCount = gate.readBootCount(context);
      String startTime = gate.readProcessStartTime(android.os.Process.myPid());
      if (bootCount >= 0 && startTime.length() > 0) {
         save.invoke(RequestData.copy(state, null, 0, 0L, Math.addExact(state.generation, 1L), android.os.Process.myPid(), startTime,
                 bootCount, "", 0, null, 0, 0L, null, 7943));
         return UnitResult.INSTANCE;
      }
      Failures.fail("Failed requirement.");
      return null;
   }

   private final String readProcessStartTime(int pid) {
      Object result;
      try {
         String stat = FileText.read(new File("/proc/" + pid + "/stat"));
         // The command name sits in parentheses and may itself contain spaces or parentheses, so
         // the last ") " marks its end and the split starts at the state field that follows.
         // Example: "42 (a) b) S 1 ..." is split from "S".
         int lastIndexOf = stat.lastIndexOf(") ", stat.length() - 1);
         // Fields after the command name; index 19 is the process start time.
         result = (String) StringSplitter.split(lastIndexOf != -1 ? stat.substring(2 + lastIndexOf, stat.length()) : stat, new char[]{' '})
                 .get(19);
      } catch (Throwable e) {
         // A missing stat file, as for a process that has exited, or a line that is too short ends
         // up as an empty string instead of an exception.
         result = new ErrorResult(e);
      }
      return (String) (result instanceof ErrorResult ? "" : result);
   }

   /**
    * Reads the device boot count from Settings.Global, or -1 when the setting is absent; records
    * stamped with another count belong to an earlier boot.
    */
   private final int readBootCount(Context context) {
      return Settings.Global.getInt(context.getContentResolver(), "boot_count", -1);
   }

   /**
    * Bit 8 of mask forces ownerRequested to false.
    */
   public static PendingSession requestOwnershipDefault(NotificationAccessGate gate, Context context, String claimJson,
                                                        long leaseDeadlineElapsedMs, boolean ownerRequested, int mask, Object marker) {
      return gate.requestOwnership(context, claimJson, leaseDeadlineElapsedMs, (mask & 8) != 0 ? false : ownerRequested);
   }

   /**
    * Issues a pending session under a fresh random request id, and the scope must first pass
    * isValidSessionJson. requestActive says whether the recorded request is still live: same boot,
    * unexpired, and from a process whose start time still matches. A null from
    * ClaimValidator.validateClaim accepts the claim, and only then is the session built and its
    * request id, this pid, start time, boot and expiry saved. Any rejection returns null with
    * nothing saved.
    */
   private static final PendingSession createPendingSession(Context context, String scope, long leaseDeadlineElapsedMs,
                                                            boolean ownerRequested, RequestData state, ErrorReporter3 save) {
      String requestStartTime = state.requestStartTime;
      NotificationAccessGate gate = INSTANCE;
      int bootCount = gate.readBootCount(context);
      if (!MatrixNotifier.isValidSessionJson(scope)) {
         LinkedHashSet events = ClaimValidator.knownEvents;
         return null;
      }
      long elapsedRealtime = SystemClock.elapsedRealtime();
      boolean requestActive = state.requestId.length() > 0 && state.requestBoot == bootCount && state.requestExpiresMs > elapsedRealtime
              && requestStartTime.length() > 0 && Equality.areEqual(gate.readProcessStartTime(state.requestPid), requestStartTime);
      String requestId = UUID.randomUUID().toString();
      boolean ownerProcess = gate.isOwnerProcess(state, bootCount);
      String startTime = gate.readProcessStartTime(android.os.Process.myPid());
      LinkedHashSet events = ClaimValidator.knownEvents;
      if (ClaimValidator.validateClaim(state, scope, bootCount, elapsedRealtime, leaseDeadlineElapsedMs, ownerProcess, requestActive,
              requestId, ownerRequested, android.os.Process.myPid(), startTime) == null) {
         PendingSession session;
         if (ClaimValidator.validateClaim(state, scope, bootCount, elapsedRealtime, leaseDeadlineElapsedMs, ownerProcess, requestActive,
                 requestId, ownerRequested, android.os.Process.myPid(), startTime) != null) {
            session = null;
         } else {
            // The session lasts at most 95000 ms. Example: clock 10000 with deadline 60000 gives
            // 60000; deadline 200000 gives 105000.
            session = new PendingSession(scope, bootCount, state.generation, requestId,
                    Math.min(elapsedRealtime + 95000L, leaseDeadlineElapsedMs), state.scopeFingerprint, ownerRequested);
         }
         if (session != null) {
            String currentStartTime = gate.readProcessStartTime(android.os.Process.myPid());
            // An unreadable start time here goes to Failures.fail without saving.
            if (currentStartTime.length() > 0) {
               save.invoke(RequestData.copy(state, null, 0, 0L, 0L, 0, null, 0, session.requestId, android.os.Process.myPid(),
                       currentStartTime, bootCount, session.expiresMs, null, 4223));
               return session;
            }
            Failures.fail("Failed requirement.");
            return null;
         }
      }
      return null;
   }

   /**
    * Only the recorded owner, matched by pid and current start time, can release. The saved copy
    * raises the generation by one and passes pid 0, an empty start time, boot -1 and an empty
    * request id for the owner and request fields. Any other caller leaves the record as it is.
    */
   private static final UnitResult bumpGeneration(RequestData state, ErrorReporter3 save) {
      if (state.ownerPid == android.os.Process.myPid()
              && state.ownerStartTime.equals(INSTANCE.readProcessStartTime(android.os.Process.myPid()))) {
         save.invoke(RequestData.copy(state, null, 0, 0L, Math.addExact(state.generation, 1L), 0, "", -1, "", 0, null, 0, 0L, null,
                 7943));
      }
      return UnitResult.INSTANCE;
   }

   /**
    * Raises the generation of the scope this process owns when a snapshot still describes it
    * exactly, and returns the new generation, or null otherwise. Example: stored generation 7 with
    * snapshot generation 7 saves 8, cancels shown notifications and returns 8; snapshot generation
    * 6 returns null and saves nothing.
    */
   private static final Long getGeneration(Map snapshot, Context context, RequestData state, ErrorReporter3 save) {
      Object scopeValue = snapshot.get("scope");
      String scope;
      if (scopeValue instanceof String) {
         scope = (String) scopeValue;
      } else {
         scope = null;
      }
      if (scope != null && MatrixNotifier.isValidSessionJson(scope)) {
         Object bootValue = snapshot.get("boot");
         Number bootNumber;
         if (bootValue instanceof Number) {
            bootNumber = (Number) bootValue;
         } else {
            bootNumber = null;
         }
         if (bootNumber != null) {
            int boot = bootNumber.intValue();
            NotificationAccessGate gate = INSTANCE;
            int bootCount = gate.readBootCount(context);
            if (boot == bootCount) {
               LinkedHashSet events = ClaimValidator.knownEvents;
               Object authorityValue = snapshot.get("authority_scope");
               String authorityScope;
               if (authorityValue instanceof String) {
                  authorityScope = (String) authorityValue;
               } else {
                  authorityScope = null;
               }
               if (authorityScope == null) {
                  authorityScope = "";
               }
               Object generationValue = snapshot.get("generation");
               Number generationNumber;
               if (generationValue instanceof Number) {
                  generationNumber = (Number) generationValue;
               } else {
                  generationNumber = null;
               }
               Long expectedGeneration;
               if (generationNumber != null) {
                  expectedGeneration = generationNumber.longValue();
               } else {
                  expectedGeneration = null;
               }
               int myPid = android.os.Process.myPid();
               String startTime = gate.readProcessStartTime(android.os.Process.myPid());
               boolean ownerProcess = gate.isOwnerProcess(state, bootCount);
               long generation = state.generation;
               RequestData updated;
               // Every condition must hold: a non-empty scope equal to the stored one, an
               // authority scope equal to the fingerprint, a generation equal to the snapshot's, a
               // current record boot, and this process as the live owner by pid, start time and
               // boot.
               if (scope.length() == 0 || !state.scope.equals(scope) || !state.scopeFingerprint.equals(authorityScope)
                       || expectedGeneration == null || generation != expectedGeneration.longValue() || bootCount < 0
                       || state.boot != bootCount || !ownerProcess || startTime.length() == 0 || state.ownerPid != myPid
                       || !state.ownerStartTime.equals(startTime) || state.ownerBoot != bootCount) {
                  updated = null;
               } else {
                  updated = RequestData.copy(state, null, 0, 0L, Math.addExact(generation, 1L), 0, null, 0, "", 0, null, 0, 0L, null,
                          8051);
               }
               if (updated != null) {
                  save.invoke(updated);
                  gate.getNotificationManager(context).cancelAll();
                  return updated.generation;
               }
            }
         }
      }
      return null;
   }

   // Runs the action on the stored owner state while holding the in-process lock and the owner.lock file lock.
   private final <T> T withOwnerLock(Context context, Invoker action) {
      try {
         File directory = new File(context.getFilesDir(), "matrix_notification_owner_v1");
         OwnerFile ownerFile = new OwnerFile(directory, new OwnerFileCallback(7));
         Object result;
         synchronized (ownerFile) {
            // The static monitor serializes callers within this process before the file lock is
            // taken, because FileChannel.lock throws OverlappingFileLockException when the same
            // JVM already holds a lock on that file; the file lock then excludes other processes.
            synchronized (OwnerFile.LOCK) {
               // A directory that is missing and cannot be created ends the call with
               // IllegalStateException.
               if (!directory.isDirectory() && !directory.mkdirs()) {
                  throw new IllegalStateException("Check failed.");
               }
               RandomAccessFile lockFile = new RandomAccessFile(new File(directory, "owner.lock"), "rw");
               try {
                  // lock() blocks until the exclusive lock on owner.lock is free.
                  FileLock lock = lockFile.getChannel().lock();
                  try {
                     File stateFile = new File(directory, "owner.bin");
                     // The record is read and the step's save runs inside the lock, so one
                     // caller's read-modify-save cannot interleave with another's. StateSaver,
                     // bound to ownerFile and owner.bin, is the save callback the step receives.
                     result = action.invoke(stateFile.exists() ? OwnerFile.read(stateFile) : defaultState(context),
                             new StateSaver(5, ownerFile, stateFile));
                  } catch (Throwable e) {
                     // On failure the lock and then the file are closed with the original
                     // throwable passed along, and that throwable is rethrown.
                     Streams.closeFinally(lock, e);
                     throw e;
                  }
                  Streams.closeFinally(lock, null);
               } catch (Throwable e) {
                  Streams.closeFinally(lockFile, e);
                  throw e;
               }
               lockFile.close();
            }
         }
         return (T) result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Returns whether a live lease matches the optional generation and scope, calling onLease with
    * the remaining ms when it does.
    */
   public final boolean tryRemainingLease(Context context, Long expectedGeneration, String scope, ErrorReporter3 onLease) {
      return (Boolean) this.withOwnerLock(context, (state, save) ->
              remainingLeaseOfEntry(context, expectedGeneration, scope, onLease, (RequestData) state, (ErrorReporter3) save));
   }

   /**
    * Returns false and saves nothing when the session no longer validates; otherwise it extends
    * the lease by 180000 ms.
    */
   public final boolean tryRenew(Context context, PendingSession session, ErrorReporter3 onLease) {
      return (Boolean) this.withOwnerLock(context, (state, save) ->
              renewIfValidEntry(context, session, onLease, (RequestData) state, (ErrorReporter3) save));
   }

   public final Object readInboundSessionLocked(Context context, PendingSession session, String requestJson, String inboundJson) {
      return this.withOwnerLock(context, (state, save) ->
              readInboundSessionEntry(context, session, requestJson, inboundJson, (RequestData) state, (ErrorReporter3) save));
   }

   /**
    * A failure from the locked read labels ExportStep.STORAGE, ignoring errors from that, and is
    * rethrown unchanged.
    */
   public final Map<String, Object> readSnapshot(Context context, PendingSession session) {
      try {
         return (Map) this.withOwnerLock(context, (state, save) ->
                 snapshotDiagnosticsEntry(context, session, (RequestData) state, (ErrorReporter3) save));
      } catch (Exception e) {
         ExportStep step = ExportStep.STORAGE;
         try {
            step.label();
            LinkedHashSet events = ClaimValidator.knownEvents;
         } catch (Throwable ignored) {
         }
         throw e;
      }
   }

   public final Object getPendingKeyState(Context context, PendingSession session, String requestJson, String pendingJson,
                                          String pendingKey) {
      return this.withOwnerLock(context, (state, save) ->
              readPendingKeyStateEntry(context, session, requestJson, pendingJson, pendingKey, (RequestData) state,
                      (ErrorReporter3) save));
   }

   public final boolean hasValidOwnership(Context context, PendingSession session) {
      return (Boolean) this.withOwnerLock(context, (state, save) ->
              isValidStateEntry(context, session, (RequestData) state, (ErrorReporter3) save));
   }

   public final void clearPendingLocked(Context context, PendingSession session) {
      this.withOwnerLock(context, (state, save) -> clearPendingEntry(session, (RequestData) state, (ErrorReporter3) save));
   }

   /**
    * Returns null, after cancelling shown notifications, when no lease time remains.
    */
   public final LeaseState acquireLeaseLocked(Context context) {
      return (LeaseState) this.withOwnerLock(context, (state, save) ->
              acquireLeaseEntry(context, (RequestData) state, (ErrorReporter3) save));
   }

   /**
    * Returns the generation after the snapshot is applied.
    */
   public final long applySnapshotLocked(Context context, Map<?, ?> snapshot) {
      return ((Number) this.withOwnerLock(context, (state, save) ->
              updateFromSnapshotEntry(snapshot, context, (RequestData) state, (ErrorReporter3) save))).longValue();
   }

   public final void claimOwnership(Context context) {
      this.withOwnerLock(context, (state, save) -> claimEntry(context, (RequestData) state, (ErrorReporter3) save));
   }

   /**
    * Returns null when the scope or the claim is rejected.
    */
   public final PendingSession requestOwnership(Context context, String claimJson, long leaseDeadlineElapsedMs, boolean ownerRequested) {
      return (PendingSession) this.withOwnerLock(context, (state, save) ->
              createPendingSessionEntry(context, claimJson, leaseDeadlineElapsedMs, ownerRequested, (RequestData) state,
                      (ErrorReporter3) save));
   }

   public final void releaseOwnership(Context context) {
      this.withOwnerLock(context, (state, save) -> bumpGenerationEntry((RequestData) state, (ErrorReporter3) save));
   }

   public final Long readGenerationLocked(Context context, Map<?, ?> snapshot) {
      return (Long) this.withOwnerLock(context, (state, save) ->
              getGenerationEntry(snapshot, context, (RequestData) state, (ErrorReporter3) save));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast checks nothing and the original throwable propagates as it
      // is, checked or not. Callers write throw sneakyThrow(...) so the compiler sees the path
      // end.
      throw (T) thrown;
   }
}
