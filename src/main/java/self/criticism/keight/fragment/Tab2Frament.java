/*
 * Shows every stored Tab3Model record in a one-column list, newest id first, and reloads it from
 * LitePal when the view is set up, on each resume and after a delete. Tapping the add button or a
 * row records what was tapped and calls loadAds(); when onAdClosed runs, that record decides which
 * NoteActivity launch happens. A tapped row opens NoteActivity with pos 1 and the row's longTime
 * as "type", while the add button opens it with pos 0 and no "type". A long press asks for
 * confirmation and then deletes by longTime. The four icons act as a single-choice highlight
 * group.
 */
package self.criticism.keight.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.litepal.LitePal;

import self.criticism.keight.activty.NoteActivity;
import self.criticism.keight.ad.AdFragment;
import self.criticism.keight.adapter.Tab2Adapter;
import self.criticism.keight.decoration.GridSpaceItemDecoration;
import self.criticism.keight.entity.Tab3Model;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Created in initView; onResume and updateEmptyView dereference it, so they assume initView
     * has already run.
     */
    private Tab2Adapter adapter;
    /**
     * Set by the add button and read in onAdClosed; a pending row takes priority over it there.
     */
    private View pendingView;
    /**
     * The row tapped before the ad; onAdClosed uses its longTime as the "type" extra and then
     * clears it.
     */
    private Tab3Model pendingItem;
    private String selectedDate;

    /**
     * Formats the current time as yyyy-MM-dd and stores it in selectedDate, then starts
     * NoteActivity with pos 0 and no "type" extra.
     */
    private void openNewNote() {
        long nowtime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = format.format(nowtime);

        List<Tab3Model> query = LitePal.where("perfectTime=?", selectedDate).find(Tab3Model.class);
        Intent intent = new Intent(getContext(), NoteActivity.class);
        // pos 0 with no "type" separates this launch from the row launch in onAdClosed, which
        // sends pos 1 plus a longTime.
        intent.putExtra("pos", 0);
        startActivity(intent);

    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }


    @Override
    protected void initView() {
        topbar.setTitle("今日检讨");
        add.setOnClickListener(this::onAddClicked);

        // "id desc" puts the highest id first, and onResume and the delete handler use the same
        // order, so adapter positions mean the same thing after each reload.
        List<Tab3Model> query = LitePal.order("id desc").find(Tab3Model.class);
        adapter = new Tab2Adapter();
        adapter.setNewInstance(query);
        // Runs after setNewInstance so the item count reflects the rows just loaded: with zero
        // rows the empty image shows.
        updateEmptyView();

        // A span count of 1 lays the grid out as a single column; the decoration converts 10dp to
        // pixels for the spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        list.setLayoutManager(gridLayoutManager);
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10),
                QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is only remembered here, and the screen opens later in onAdClosed,
                // after the ad flow ends.
                pendingItem = Tab2Frament.this.adapter.getItem(position);
                loadAds();
            }
        });
        // Each icon click sets its own image to tab2_icsel and the other three to tab2_icnor; only
        // the drawables change, and no selection is stored.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv1.setImageResource(R.mipmap.tab2_icsel);
                iv2.setImageResource(R.mipmap.tab2_icnor);
                iv3.setImageResource(R.mipmap.tab2_icnor);
                iv4.setImageResource(R.mipmap.tab2_icnor);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv2.setImageResource(R.mipmap.tab2_icsel);
                iv1.setImageResource(R.mipmap.tab2_icnor);
                iv3.setImageResource(R.mipmap.tab2_icnor);
                iv4.setImageResource(R.mipmap.tab2_icnor);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv3.setImageResource(R.mipmap.tab2_icsel);
                iv1.setImageResource(R.mipmap.tab2_icnor);
                iv2.setImageResource(R.mipmap.tab2_icnor);
                iv4.setImageResource(R.mipmap.tab2_icnor);
            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv4.setImageResource(R.mipmap.tab2_icsel);
                iv1.setImageResource(R.mipmap.tab2_icnor);
                iv3.setImageResource(R.mipmap.tab2_icnor);
                iv2.setImageResource(R.mipmap.tab2_icnor);
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, final int position) {
                // adapter here is the fragment's field, because the listener's parameter is named
                // adapter1.
                if (adapter != null) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("确定删除吗?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes every row whose longTime equals the pressed item's,
                                    // so rows that share that value are all removed together.
                                    LitePal.deleteAll(Tab3Model.class, "longTime=?", Tab2Frament.this.adapter.getItem(position).getLongTime());
                                    // The list is re-read from the database rather than edited in
                                    // place, so the adapter matches the stored rows and stays in
                                    // id-desc order.
                                    List<Tab3Model> query = LitePal.order("id desc").find(Tab3Model.class);
                                    Tab2Frament.this.adapter.setList(query);
                                    adapter.notifyDataSetChanged();
                                    updateEmptyView();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Call after each list replacement: GONE when at least one row exists, VISIBLE when the
     * adapter is empty.
     */
    private void updateEmptyView() {
        empty_view.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the button as the pending target; the note screen opens in onAdClosed.
     */
    private void onAddClicked(View view) {
        pendingView = view;
        loadAds();
    }

    @Override
    protected void onAdClosed() {
        // Posting to the list queues the launch on the main thread, to run after the current
        // callback returns.
        list.post(() -> {
            if (pendingItem != null) {
                String boardIdentifier = pendingItem.getLongTime();
                Intent intent = new Intent(getContext(), NoteActivity.class);
                intent.putExtra("pos", 1);
                intent.putExtra("type", boardIdentifier);
                startActivity(intent);
            } else if (pendingView != null) {
                openNewNote();
            }
            // Both fields are cleared in every case, so a later ad close with nothing pending
            // starts no activity.
            pendingView = null;
            pendingItem = null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made in NoteActivity show up when the user comes
        // back.
        List<Tab3Model> query = LitePal.order("id desc").find(Tab3Model.class);
        adapter.setList(query);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }
}
