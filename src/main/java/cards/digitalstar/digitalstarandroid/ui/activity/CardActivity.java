/*
 * Shows a three-page swipeable card pager with a circle page indicator and previous, next and back
 * controls. onCreate sets the window feature, the layout and the view bindings before init builds
 * the adapter, so the bound fields exist when init uses them. The page-change listener and the two
 * click methods share the pager's current index. The clicks move that index by one with animation,
 * and the listener then shows or hides the previous and next controls on the first and last page.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.ViewPagerAdapter;
import cards.digitalstar.digitalstarandroid.custom.pageIndicator.CirclePageIndicator;
import cards.digitalstar.digitalstarandroid.ui.fragments.CardFragment;

public class CardActivity extends BaseActivity {

    @BindView (R.id.pager_introduction)
    ViewPager viewPager;
    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.next)
    LinearLayout nextLayout;
    @BindView(R.id.previous)
    LinearLayout previousLayout;

    ViewPagerAdapter mAdapter;


    @OnClick(R.id.back_button)
    public void backClick(){
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        init();

    }

    private void init(){

        // The listener below reacts only when a page becomes selected, so the starting page 0 gets
        // its hidden previous control here.
        previousLayout.setVisibility(View.INVISIBLE);

        // setStatusBarColor exists from API 21 on; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mAdapter.addFragment(CardFragment.newInstance(1),"one");
        mAdapter.addFragment(CardFragment.newInstance(2),getString(R.string.cluster_cat_temp));
        mAdapter.addFragment(CardFragment.newInstance(3),getString(R.string.cluster_cat_const));
        viewPager.setAdapter(mAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Example: swiping from page 0 to page 1 shows the previous control, and swiping
                // back to page 0 hides it again.
                if(position == 0){
                    previousLayout.setVisibility(View.INVISIBLE);
                }else {
                    previousLayout.setVisibility(View.VISIBLE);
                }
                nextLayout.setVisibility(View.VISIBLE);
                // Index 2 is the last of the three fragments added in init, so adding pages means
                // changing this bound.
                if(position == 2){
                    nextLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setRadius(15);

    }


    @OnClick(R.id.next)
    public void nextClick(){

        // Example: on page 1 this selects page 2, and the listener answers by hiding the next
        // control.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,true);

    }

    @OnClick(R.id.previous)
    public void previousClick(){

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1,true);

    }


    @Override
    protected void onStart() {
        super.onStart();

    }
}
