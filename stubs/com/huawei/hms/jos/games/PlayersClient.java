// Stand-in for HMS Games' players client: answers the player who last signed in.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;

public class PlayersClient {

    private static Player currentPlayer;

    public static void setCurrentPlayer(Player player) {
        currentPlayer = player;
    }

    /**
     * Answers at once from the static field that HuaweiIdAuthManager sets, not from the HMS
     * service.
     */
    public Task<Player> getCurrentPlayer() {
        if (currentPlayer == null) {
            return Task.failure(new ApiException(new Status(7400, "no player signed in")));
        }
        return Task.success(currentPlayer);
    }
}
