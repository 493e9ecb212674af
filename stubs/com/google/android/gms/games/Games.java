package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Play Games (not rebuilt): achievements unlocked through a connected client, and the
 * achievements screen as an Intent (SHOW_ACHIEVEMENTS_ACTION) listing them under EXTRA_UNLOCKED.
 */
public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    public static final class Achievements {
        public static final String SHOW_ACHIEVEMENTS_ACTION =
                "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
        public static final String EXTRA_UNLOCKED = "unlocked";

        /**
         * This stub keeps unlocked ids only in memory, per client object, and loses them with it;
         * Play Games records an unlock for the signed-in player, not for the client.
         */
        private static final Map<GoogleApiClient, ArrayList<String>> sUnlocked = new WeakHashMap<>();

        public static synchronized Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(SHOW_ACHIEVEMENTS_ACTION)
                    .putStringArrayListExtra(EXTRA_UNLOCKED, new ArrayList<>(unlocked(client)));
        }

        public static synchronized void unlock(GoogleApiClient client, String id) {
            ArrayList<String> unlocked = unlocked(client);
            if (!unlocked.contains(id)) {
                unlocked.add(id);
            }
        }

        private static ArrayList<String> unlocked(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            ArrayList<String> unlocked = sUnlocked.get(client);
            if (unlocked == null) {
                unlocked = new ArrayList<>();
                sUnlocked.put(client, unlocked);
            }
            return unlocked;
        }
    }
}
