/*
 * Shows badge images in an AdapterView, drawing each one at 30% opacity from a locale-specific URL
 * loaded with Glide. Rows are reused through a ViewHolder stored in the view's tag, and a null
 * list is shown as zero rows.
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dratabex.triangle.R;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.response.BadgeRes;

import java.util.ArrayList;
import java.util.List;

public class TriangleBadgesPageAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater mInflater = null;
    private List<BadgeRes> mList = new ArrayList<>();

    public TriangleBadgesPageAdapter(Activity context, List<BadgeRes> badgeRes) {
        mContext = context;
        mList = badgeRes;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the AdapterView never calls getItem or getView.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // The holder is created only for a newly inflated row and kept in its tag, so a reused row
        // skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(2131493032, parent, false);
            holder.mImgBadge = (ImageView) convertView.findViewById(R.id.mImgBadge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BadgeRes badge = mList.get(position);

        // The alpha is set on every bind rather than only at inflation, so every row, reused or
        // new, draws at 0.30 opacity.
        holder.mImgBadge.setAlpha((float) 0.30);

        // Any locale string containing "fr", such as "fr_CA", picks the French small graphic;
        // every other locale uses the English one.
        String graphicPngUrls = AppPreference.getInstance().getLocale().contains("fr") ? badge.getGraphicSmall_fr() : badge.getGraphicSmall_en();
        // Glide is tied to the Activity's lifecycle. The same drawable is shown while loading and
        // when loading fails.
        Glide.with(mContext)
                .load(graphicPngUrls)
                .placeholder(2131230821)
                .error(2131230821)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.mImgBadge);
        return convertView;
    }

    class ViewHolder {
        ImageView mImgBadge;
    }
}
