/*
 * Shows a multi-level category menu under a toolbar with an up arrow and a header taken from the
 * intent's "title" extra. onCreate binds the views and sets up the toolbar before init attaches
 * the adapter, logs a menu-open analytics event and loads the initial items. Clicking a leaf item
 * hands the chosen item to other components through a sticky event bus post, then closes the
 * activity with an OK result.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.ExpandAdapter;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.ItemInfo;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.MultiLevelListView;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.OnItemClickListener;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;
import cards.digitalstar.digitalstarandroid.events.MenuCategoryEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.provider.DataProvider;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public class CategoriesActivity extends BaseActivity {

    @BindView(R.id.categories_listView)
    MultiLevelListView mListView;
    @BindView(R.id.header_menu)
    TextView titleText;

    ExpandAdapter listAdapter;

    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked because the header text view shows the title instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Navigation taps are routed to onBackPressed, giving the up arrow the same effect as the
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title = getIntent().getStringExtra("title");
        titleText.setText(title);

        init();
    }

    private void init() {


        listAdapter = new ExpandAdapter(getApplicationContext());

        mListView.setAdapter(listAdapter);

        HelperUtils.sendStatistic(FirebaseAnalytics.getInstance(getApplicationContext()),StatisticEvent.USER_OPEN_MENU,"Menu");

        // The adapter is attached to the list first and filled here afterwards through
        // setDataItems.
        listAdapter.setDataItems(DataProvider.getInitialItems(getApplicationContext()));

        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(MultiLevelListView parent, View view, Object item, ItemInfo itemInfo) {
                // The post is sticky, so a subscriber marked sticky that registers after this
                // activity has finished still receives the last selected item.
                EventBus.getDefault().postSticky(new MenuCategoryEvent((BaseItem) item));
                // RESULT_OK tells the launching screen that a category was picked, as opposed to
                // leaving with back or up.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onGroupItemClicked(MultiLevelListView parent, View view, Object item, ItemInfo itemInfo) {

            }
        });
    }
}
