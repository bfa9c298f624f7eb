/*
 * Lists the user's offers in a RecyclerView behind an intro row at position 0, so adapter
 * positions are shifted by one against the offer list. An offer row is either active or locked. An
 * active offer's activate button may be replaced by a live countdown until the offer becomes
 * available, while a locked offer shows an unlocking text in a web view. Each countdown belongs to
 * its holder: a bind cancels the old one before starting another, and recycling cancels it too.
 * When a countdown ends, it clears the offer's wait time, raises the stored notification count and
 * posts an event so counters refresh.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.MyCountDownTimer;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Offer;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOffersAdapter extends RecyclerView.Adapter<MyOffersAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the given list, which must not be null, since
     * getItemCount and getItemViewType read it.
     */
    private List<Offer> myOffers = Collections.emptyList();
    private RecyclerOnClickListener mItemClickListener;
    private long offset = 0;
    private Context context;

    public MyOffersAdapter(Context context, List<Offer> offers) {
        myOffers = offers;
        this.context = context;
    }

    public void setItemClickListener(RecyclerOnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = null;
        // View types come from getItemViewType: 0 is an active offer, 1 a locked offer, 2 the
        // intro. Any other value falls back to the active offer layout.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.my_offers_item, viewGroup, false);
                break;
            case 1:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.my_offers_item_lock, viewGroup, false);
                break;
            case 2:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.my_offers_intro, viewGroup, false);
                break;
            default:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.my_offers_item, viewGroup, false);
                break;
        }
        return new ViewHolder(v, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Position 0 is the intro row, which has no offer and keeps its layout as inflated.
        if (position != 0) {
            // getRealPosition subtracts one for the intro row, so adapter position 3 reads offer
            // index 2.
            Offer offer = myOffers.get(getRealPosition(position));
            viewHolder.titleName.setText(offer.getClusterName());
            viewHolder.description.setText(offer.getName());
            viewHolder.activateButton.setText(offer.getActivate_button());
            Picasso.with(context).load(offer.getMain_image()).into(viewHolder.mainImage);

            // Resets a holder that may have been recycled or rebound: countdown stopped, timer
            // hidden, button shown and enabled. The branches below then change that state.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
            }
            // This runs for every offer row, and enableTimer touches activateButton and timerView
            // without null checks, so the locked layout must contain both views as well.
            enableTimer(viewHolder, false);

            switch (getItemViewType(position)) {
                case 0: ///активные офферы
                    viewHolder.activateButton.setText(offer.getActivate_button());

                    // A positive wait is in seconds. For example, a wait of 90, a last change at
                    // 1,000,000 ms and a clock of 1,030,000 ms give 90,000 + 1,000,000 - 1,030,000
                    // = 60,000 ms, so the countdown starts at 00:01:00.
                    if (offer.getTimeToActivate() > 0) {
                        long offerTime = offer.getTimeToActivate();
                        if (offerTime > 0) {
                            offerTime = offerTime * 1000;

                            if (offer.getLastChangeTimestamp() > 0) {
                                offerTime += offer.getLastChangeTimestamp();
                            } else {
                                // Without a last change time, the stored offset serves as the
                                // start point instead.
                                offerTime += DataStorage.getOffset();
                            }

                            offerTime = offerTime - System.currentTimeMillis(); // время до деактивации офера

                            if (offer.getPromoCode() == null ||
                                    offer.getPromoCode().equals("false") ||
                                    offer.getPromoCode().equals("")) { // если это код активации скрываем таймер

                                // If the wait has already passed, no timer starts, and the button
                                // stays visible and enabled from the reset above.
                                if (offerTime > 0) {
                                    enableTimer(viewHolder, true);

                                    // The holder and the offer are handed back to onTick and
                                    // onFinish, which cast them to their real types. Ticks arrive
                                    // every 1000 ms.
                                    viewHolder.countDownTimer = new MyCountDownTimer(viewHolder, offer, offerTime, 1000) {
                                        @Override
                                        public void onTick(Object viewHolder, long millisUntilFinished) {
                                            updateTimer((ViewHolder) viewHolder, millisUntilFinished);
                                        }

                                        @Override
                                        public void onFinish(Object viewHolder, Object offer) {
                                            stopTimer((ViewHolder) viewHolder, (Offer) offer);
                                        }

                                    };
                                    viewHolder.countDownTimer.start();
                                }
                            }
                        }
                    } else if (offer.getTimeToActivate() == 0) {
                        viewHolder.activateButton.setEnabled(true);
                    } else {
                        viewHolder.activateButton.setEnabled(false);
                    }
                    break;

                case 1:
                    String unLockText = context.getString(R.string.unlocking_text);
                    // Renders the unlocking string resource as HTML inside the row's web view.
                    viewHolder.webView.loadDataWithBaseURL("", unLockText, "text/html", "UTF-8", "");
                    break;

            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Stops the countdown so it no longer updates a holder that may be rebound to another
        // offer, and drops the reference so the next bind starts fresh.
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        holder.countDownTimer = null;
    }

    @Override
    public boolean onFailedToRecycleView(ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    /**
     * Runs when a countdown reaches zero. Setting the wait to 0 makes a later bind of this offer
     * take the enabled-button branch. The count is saved and UPDATE_COUNTER is posted once per
     * finished countdown, and holders without a timer view are skipped.
     */
    private void stopTimer(ViewHolder viewHolder, Offer offer) {
        if (viewHolder.timerView != null) {

            enableTimer(viewHolder, false);
            offer.setTimeToActivate(0);
            DataStorage.saveNotyCount(DataStorage.getNotyCount() + 1);
            EventBus.getDefault().post(SimpleEvent.UPDATE_COUNTER);

        }
    }

    public int getRealPosition(int position) {
        // Maps an adapter position to an offer index; position 0, the intro, also maps to 0.
        return position == 0 ? 0 : position - 1;
    }

    /**
     * For example, 90,061,000 ms is 90,061 s. Then 90,061 / 3600 gives 25 hours, which / 24 gives
     * 1 day, leaving 90,061 - 86,400 = 3,661 s. This shows as " 1 <day> 01:01:01", with the day
     * count padded to two places.
     */
    private void updateTimer(ViewHolder viewHolder, long millisUntilFinished) {
        try {
            long secondsInMilli = millisUntilFinished / 1000;
            long days = secondsInMilli / 3600 / 24;
            secondsInMilli = secondsInMilli - 24 * days * (3600);

            // Days are shown whenever there are any, before hh:mm:ss of the part under one day.
            if (days > 0) {
                if (viewHolder.timerText != null)
                    viewHolder.timerText.setText(
                            String.format("%2d " + context.getString(R.string.day) + " %02d:%02d:%02d",
                                    days, secondsInMilli / 3600,
                                    secondsInMilli % 3600 / 60, secondsInMilli % 60)
                    );
            } else {
                if (viewHolder.timerText != null)
                    viewHolder.timerText.setText(
                            String.format("%02d:%02d:%02d",
                                    secondsInMilli / 3600,
                                    secondsInMilli % 3600 / 60, secondsInMilli % 60)
                    );
            }

            // Each tick keeps the timer shown and the activate button hidden.
            enableTimer(viewHolder, true);

        } catch (Exception e) {
            // An exception here only ends this tick with a log entry; the countdown itself keeps
            // running.
            Log.d("debug", e.toString());
        }
    }

    private void enableTimer(ViewHolder viewHolder, boolean isEnable) {
        // Timer and button are shown one at a time. The button is enabled in both cases, so any
        // disabling must happen after this call.
        if (isEnable) {
            viewHolder.activateButton.setVisibility(View.GONE);
            viewHolder.timerView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.activateButton.setVisibility(View.VISIBLE);
            viewHolder.timerView.setVisibility(View.GONE);
        }
        viewHolder.activateButton.setEnabled(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the intro. An offer whose locked value is 1 is locked, and null or
        // any other value counts as active.
        if (position == 0) {
            return 2;
        } else {
            if (myOffers.get(getRealPosition(position)).getLocked() != null &&
                    myOffers.get(getRealPosition(position)).getLocked() == 1) {
                return 1;
            } else
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the intro, so an empty offer list still shows the intro row alone.
        return myOffers.size() > 0 ? myOffers.size() + 1 : 1;
    }

    /**
     * Holds the views of one offer row; fields missing from the inflated layout stay null.
     * countDownTimer is the countdown currently driving this row, if there is one.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.my_offer_title)
        TextView titleName;

        @Nullable
        @BindView(R.id.my_offers_desc)
        TextView description;

        @Nullable
        @BindView(R.id.my_offer_img)
        ImageView mainImage;

        @Nullable
        @BindView(R.id.offer_get_button)
        Button activateButton;

        @Nullable
        @BindView(R.id.my_offer_instr)
        WebView webView;

        @Nullable
        @BindView(R.id.timer_view)
        LinearLayout timerView;

        @Nullable
        @BindView(R.id.timer_text)
        TextView timerText;

        MyCountDownTimer countDownTimer;

        private RecyclerOnClickListener listener;

        public ViewHolder(View itemView, RecyclerOnClickListener onClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // A layout may lack the button, so the click hook is attached only when the button
            // exists.
            if (activateButton != null) {
                activateButton.setOnClickListener(this);
            }

            listener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the holder's position, which counts the intro row; the matching offer
                // index is one less, as in getRealPosition.
                listener.onItemClick(v, getPosition());
            }
        }
    }

}
