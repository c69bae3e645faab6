package com.h.ad;

/**
 * The enums shared by the banner and interstitial APIs.
 */
public interface IAd {

    enum BANNER_SIZE {
        AUTO, BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, SMART_BANNER, WIDE_SKYSCRAPER;

        /**
         * The size at that index of the declaration, AUTO when out of range.
         */
        public static BANNER_SIZE valueOf(int index) {
            BANNER_SIZE[] sizes = values();
            return index >= 0 && index < sizes.length ? sizes[index] : AUTO;
        }
    }

    enum AD_POS {
        LEFT_BOTTOM, LEFT_MIDDLE, LEFT_TOP, MIDDLE_MIDDLE, RIGHT_BOTTOM, RIGHT_MIDDLE, RIGHT_TOP, MIDDLE_BOTTOM, MIDDLE_TOP,
        GAME_START, GAME_PAUSE, GAME_PASSLEVEL, GAME_CUSTOM, GAME_EXIT
    }

    /**
     * RANDOM shows a random ready slot.
     */
    enum INTERSTITIAL_MODE {
        ADMOB, CHARTBOOST, ADCOLONY_VIDEO, CHARTBOOST_VIDEO, DISABLE, MY, MYAD_FULL, WEBVIEW, MESSAGEBOX, HL_FRONT,
        SOLO_AD, ADMOB_RECT, FACEBOOK, RANDOM
    }
}
