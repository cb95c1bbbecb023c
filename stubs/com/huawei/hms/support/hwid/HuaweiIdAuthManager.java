// Stand-in for HMS Huawei ID sign-in: a completed sign-in's result Intent carries the signed-in Player as the extra "player".
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    /**
     * Unlike HMS, reads only a Serializable Player extra "player", stores it as PlayersClient's
     * current player and returns an empty AuthHuaweiId.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        Player player = data == null ? null : (Player) data.getSerializableExtra("player");
        if (player == null) {
            return Task.failure(new ApiException(new Status(2012, "sign in cancelled")));
        }
        PlayersClient.setCurrentPlayer(player);
        return Task.success(new AuthHuaweiId());
    }
}
