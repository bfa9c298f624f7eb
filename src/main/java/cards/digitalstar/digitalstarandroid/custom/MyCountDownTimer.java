package cards.digitalstar.digitalstarandroid.custom;

import android.os.CountDownTimer;

import cards.digitalstar.digitalstarandroid.data.TimersStorage;
import cards.digitalstar.digitalstarandroid.model.Offer;

/**
 * A countdown that hands its row and offer back on each tick and at the end. While it runs it
 * stands in TimersStorage under its offer's id, with timeLeft in ms.
 */
public abstract class MyCountDownTimer {
    public long timeLeft;

    private final Object holder;
    private final Object offer;
    private final CountDownTimer timer;

    public MyCountDownTimer(Object holder, Object offer, long millisInFuture, long interval) {
        this.holder = holder;
        this.offer = offer;
        this.timeLeft = millisInFuture;
        this.timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                MyCountDownTimer.this.onTick(MyCountDownTimer.this.holder, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeLeft = 0;
                unregister();
                MyCountDownTimer.this.onFinish(MyCountDownTimer.this.holder, MyCountDownTimer.this.offer);
            }
        };
    }

    public abstract void onTick(Object holder, long millisUntilFinished);

    public abstract void onFinish(Object holder, Object offer);

    public void start() {
        if (offer instanceof Offer) {
            TimersStorage.timerHashMap.put(((Offer) offer).getId(), this);
        }
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        unregister();
    }

    private void unregister() {
        if (offer instanceof Offer) {
            TimersStorage.timerHashMap.remove(((Offer) offer).getId(), this);
        }
    }
}
