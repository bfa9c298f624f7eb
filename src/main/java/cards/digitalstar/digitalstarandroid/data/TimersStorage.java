/*
 * Static map from integer keys to MyCountDownTimer objects, shared across the whole process by
 * every caller.
 */
package cards.digitalstar.digitalstarandroid.data;

import cards.digitalstar.digitalstarandroid.custom.MyCountDownTimer;

import java.util.HashMap;

public class TimersStorage {
    public static HashMap<Integer, MyCountDownTimer> timerHashMap = new HashMap<>();
}
