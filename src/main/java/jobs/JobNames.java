/*
 * Central table of string identifiers for jobs, job groups, dependencies and an ordering key, so
 * that every class naming a job or dependency uses the same text. Each value is a compile-time
 * constant, so the Java compiler copies it into each class that refers to it. After a value
 * changes, those classes must be recompiled or they keep the old text.
 */
package jobs;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

@Instrumented
public final class JobNames {
    /**
     * Holds 22 job ids in the order listed. Arrays.asList returns a fixed-size list backed by the
     * array: add and remove throw UnsupportedOperationException, while set is allowed and writes
     * through to the array. Because the field is final, only the reference is fixed, and an
     * element replaced with set is seen by every reader of this shared list.
     */
    @NonNull
    public static final List<String> jobNames = Arrays.asList(new String[]{
            "JobInit",
            "JobInitCompleted",
            "JobBackFillPayloads",
            "JobGoogleReferrer",
            "JobGoogleAdvertisingId",
            "JobSamsungCloudAdvertisingId",
            "JobGoogleAppSetId",
            "JobAmazonAdvertisingId",
            "JobHuaweiReferrer",
            "JobHuaweiAdvertisingId",
            "JobSamsungReferrer",
            "JobMetaAttributionId",
            "JobMetaReferrer",
            "JobInstall",
            "JobUpdateInstall",
            "JobUpdatePush",
            "JobPayloadQueueClicks",
            "JobPayloadQueueUpdates",
            "JobPayloadQueueTokens",
            "JobPayloadQueueIdentityLinks",
            "JobPayloadQueueSessions",
            "JobPayloadQueueEvents"
    });

    /**
     * Group names all carry the JobGroup prefix, which keeps them textually distinct from the job
     * ids in jobNames.
     */
    @NonNull
    public static final String publicApiPriorityGroup = "JobGroupPublicApiPriority";

    @NonNull
    public static final String publicApiSettersGroup = "JobGroupPublicApiSetters";

    @NonNull
    public static final String sleepGroup = "JobGroupSleep";

    @NonNull
    public static final String asyncDatapointsGatheredGroup = "JobGroupAsyncDatapointsGathered";

    @NonNull
    public static final String payloadQueueBaseGroup = "JobGroupPayloadQueueBase";

    /**
     * These single-job ids are standalone constants and do not appear in jobNames, so code that
     * iterates that list never sees them.
     */
    @NonNull
    public static final String executeAdvancedInstruction = "JobExecuteAdvancedInstruction";

    @NonNull
    public static final String registerDeeplinksAugmentation = "JobRegisterDeeplinksAugmentation";

    @NonNull
    public static final String registerDeeplinkWrapperDomain = "JobRegisterDeeplinkWrapperDomain";

    @NonNull
    public static final String registerCustomIdentifier = "JobRegisterCustomIdentifier";

    @NonNull
    public static final String registerCustomValue = "JobRegisterCustomValue";

    @NonNull
    public static final String registerIdentityLink = "JobRegisterIdentityLink";

    @NonNull
    public static final String setAppLimitAdTracking = "JobSetAppLimitAdTracking";

    @NonNull
    public static final String setConsentState = "JobSetConsentState";

    @NonNull
    public static final String updatePrivacyProfile = "JobUpdatePrivacyProfile";

    @NonNull
    public static final String retrieveInstallAttribution = "JobRetrieveInstallAttribution";

    @NonNull
    public static final String processDeferredDeeplink = "JobProcessDeferredDeeplink";

    @NonNull
    public static final String processStandardDeeplink = "JobProcessStandardDeeplink";

    @NonNull
    public static final String buildEvent = "JobBuildEvent";

    /**
     * Dependency identifiers all carry the Dependency prefix, which keeps them apart from the job
     * and group names above.
     */
    @NonNull
    public static final String hostSleepDependency = "DependencyHostSleep";

    @NonNull
    public static final String privacyProfileSleepDependency = "DependencyPrivacyProfileSleep";

    @NonNull
    public static final String attributionWaitDependency = "DependencyAttributionWait";

    @NonNull
    public static final String postInstallReadyDependency = "DependencyPostInstallReady";

    @NonNull
    public static final String instantAppDeeplinkProcessedDependency = "DependencyInstantAppDeeplinkProcessed";

    @NonNull
    public static final String rateLimitDependency = "DependencyRateLimit";

    @NonNull
    public static final String installTrackingWaitDependency = "DependencyInstallTrackingWait";

    @NonNull
    public static final String clickTrackingWaitDependency = "DependencyClickTrackingWait";

    @NonNull
    public static final String identityLinkTrackingWaitDependency = "DependencyIdentityLinkTrackingWait";

    /**
     * This key has none of the prefixes used above.
     */
    @NonNull
    public static final String orderIdEvents = "OrderIdEvents";
}
