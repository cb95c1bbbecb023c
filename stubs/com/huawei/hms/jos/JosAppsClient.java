// Stand-in for HMS JOS's apps client: init succeeds unless a test made the next one fail; a test can end the player's allowed play time.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {

    private static int nextInitFailure;
    private static AntiAddictionCallback antiAddictionCallback;

    public static void failNextInit(int statusCode) {
        nextInitFailure = statusCode;
    }

    public static void endPlayTime() {
        antiAddictionCallback.onExit();
    }

    public Task<Void> init(AppParams appParams) {
        antiAddictionCallback = appParams.getAntiAddictionCallback();
        int failure = nextInitFailure;
        nextInitFailure = 0;
        if (failure != 0) {
            return Task.failure(new ApiException(new Status(failure, "JOS init failed")));
        }
        return Task.success(null);
    }
}
