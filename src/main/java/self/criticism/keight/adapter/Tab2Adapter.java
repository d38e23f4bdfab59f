/*
 * Binds each stored diary entry to one list row: day, month and year, text, and a picture when the
 * entry has an image path.
 */
package self.criticism.keight.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wxqyad.ynsjqyr.kpeibnq.R;

import self.criticism.keight.entity.Tab3Model;

/**
 * 检讨日记列表
 */
public class Tab2Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {

    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3Model item) {
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.date, item.getDate());
        holder.setText(R.id.content, item.getContent());
        ImageView img = holder.getView(R.id.img);
        // An empty or null path only hides the view; the Glide load below runs for every row
        // regardless.
        img.setVisibility(TextUtils.isEmpty(item.getImg()) ? View.GONE : View.VISIBLE);
        Glide.with(img).load(item.getImg()).into(img);
    }
}
