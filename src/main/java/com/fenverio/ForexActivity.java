/*
 * Shows a list of forex entries and opens a converter bottom sheet for a tapped entry. onCreate
 * registers the activity on EventBus, sets up the adapter and layout manager, then starts
 * ForexService.getForex. The success event delivers the list, which is stored and handed to the
 * adapter. The activity stays registered until onDestroy, and a tap passes the item position and
 * the stored list to ForexBottomSheetDialogFragment.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenverio.adapter.ForexAdapter;
import com.fenverio.apiservice.ForexService;
import com.fenverio.fragment.ForexBottomSheetDialogFragment;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.Forex;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForexActivity extends AppCompatActivity {


    private static final String TAG_FOREX_DIALOG_FRAGMENT = "forex";
    @BindView(R.id.recyclerViewForex)
    RecyclerView recyclerViewForex;
    @BindView(R.id.activityTitle)
    TextView activityTitle;
    ForexAdapter forexAdapter;
    List<Forex> forexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forex);
        ButterKnife.bind(this);
        // Registered before the request starts, so the result event already has a subscriber when
        // it is posted.
        EventBus.getDefault().register(this);

        activityTitle.setText(R.string.forex);
        forexAdapter = new ForexAdapter(Glide.with(this));
        recyclerViewForex.setAdapter(forexAdapter);
        forexAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                showConverter(position);
            }
        });
        recyclerViewForex.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ForexService.getForex();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForexSuccessEvent(ForexService.ForexMessageEvent forexMessageEvent){
        // The same list object is kept for showConverter, so positions reported by the adapter
        // index into it.
        forexList = forexMessageEvent.getForexResponse().getData();
        forexAdapter.setList(forexList);
    }

    /**
     * Failure events are received but change nothing; the list keeps its previous contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForexErrorEvent(ForexService.ForexErrorEvent forexMessageEvent){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no forex events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
    }

    /**
     * Removes any converter sheet already shown under the same tag in this transaction, then adds
     * the transaction to the back stack so that back closes the sheet before the activity. show
     * commits the transaction with the new fragment.
     */
    private void showConverter(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_FOREX_DIALOG_FRAGMENT);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ForexBottomSheetDialogFragment.getInstance(position, (ArrayList) forexList).show(ft, TAG_FOREX_DIALOG_FRAGMENT);
    }
}
