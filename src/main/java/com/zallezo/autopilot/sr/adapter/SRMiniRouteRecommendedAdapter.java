/*
 * Backs a RecyclerView of commuter routes, where each row shows the route's nickname and a number
 * badge styled as checked or unchecked for the current day or night theme. setData marks beans as
 * checked by comparing mrid with the selected bean and puts the selected bean first if the list
 * lacks it. Then, when there are at least two routes, it pads the list with a copy of the last
 * route at the front and a copy of the first route at the end. onBindViewHolder maps those padded
 * positions back to 1-based route numbers, and a row click hands the bean and its checked flag to
 * the listener from setItemClickListener.
 */
package com.zallezo.autopilot.sr.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallezo.autopilot.sr.bean.SRMiniCommuterRouteBean;
import com.zallezo.autopilot.srminicard.R;
import com.zallezo.autopilot.srminicard.databinding.ItemSrRouteRecommendedBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SRMiniRouteRecommendedAdapter extends RecyclerView.Adapter<SRMiniRouteRecommendedAdapter.ViewHolder> {
    private final String TAG = "SRMiniRouteRecommendedAdapter";
    /**
     * Holds the list built by setData, so with two or more routes its size is the route count plus
     * two; the two end entries are the same objects as the last and first routes.
     */
    private final List<SRMiniCommuterRouteBean> mRouteList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private final Context mContext;
    private SRMiniCommuterRouteBean mSelectedBean;
    private boolean mIsDayTheme = true;

    public SRMiniRouteRecommendedAdapter(Context context) {
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSrRouteRecommendedBinding mBinding;

        public ViewHolder(ItemSrRouteRecommendedBinding binding) {
            super(binding.rootLayout);
            mBinding = binding;
        }

        public ItemSrRouteRecommendedBinding getBinding() {
            return mBinding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ItemSrRouteRecommendedBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemSrRouteRecommendedBinding binding = holder.getBinding();
        SRMiniCommuterRouteBean bean = mRouteList.get(position);
        Log.d(TAG, "onBindViewHolder position=" + position + ",bean=" + bean);

        // 主题切换
        binding.routeName.setTextColor(ContextCompat.getColor(mContext, mIsDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_color_night));

        binding.routeName.setText(bean.routeNickName);

        int nextPosition = 0;

        int size = mRouteList.size();
        // Numbers follow the padding from setData. With routes A, B, C the list is C, A, B, C, A
        // of size 5, so position 0 shows 3 (size - 2), positions 1 to 3 show their own index 1 to
        // 3, and position 4 shows 1.
        if (size > 1) {
            if (position == 0) {
                nextPosition = size - 2;
                binding.routeRecommendedNum.setText(nextPosition + "");
            } else if (position == size - 1) {
                nextPosition = 1;
                binding.routeRecommendedNum.setText(nextPosition + "");
            } else {
                binding.routeRecommendedNum.setText(position + "");
            }
        } else {
            // A single route is never padded, so it shows position + 1, which is 1.
            binding.routeRecommendedNum.setText((position + 1) + "");
        }

        // isChecked is set by setData and not on click, so the badge style changes only when
        // setData runs again.
        if (bean.isChecked) {
            binding.routeRecommendedNum.setTextColor(ContextCompat.getColor(mContext, mIsDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_num_color_night_select));
            binding.routeRecommendedNum.setBackgroundResource(mIsDayTheme ? R.drawable.bg_recommended_num_checked_day : R.drawable.bg_recommended_num_checked_night);
        } else {
            binding.routeRecommendedNum.setTextColor(ContextCompat.getColor(mContext, mIsDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_color_night));
            binding.routeRecommendedNum.setBackgroundResource(mIsDayTheme ? R.drawable.bg_recommended_num_normal_day : R.drawable.bg_recommended_num_normal_night);
        }

        binding.rootLayout.setOnClickListener(v -> {
            onBindItemClick(bean, v);
        });
    }

    @Override
    public int getItemCount() {
        return mRouteList.size();
    }

    public int getSelectionPosition() {
        if (mSelectedBean == null) {
            return -1;
        }

        // indexOf uses the bean's equals, which ignores isChecked, and returns the first match;
        // when the selected route is the last one, its padded copy at position 0 is matched first.
        return mRouteList.indexOf(mSelectedBean);
    }

    public void setData(List<SRMiniCommuterRouteBean> newData, SRMiniCommuterRouteBean selectedBean) {
        Log.d(TAG, "setData=" + newData + ", selectedBean=" + selectedBean);
        mRouteList.clear();
        mSelectedBean = selectedBean;
        for (SRMiniCommuterRouteBean bean : newData) {
            // Sets the flag on the caller's own bean objects, so only beans passed in newData have
            // their flag recomputed.
            bean.isChecked = selectedBean != null && selectedBean.mrid.equals(bean.mrid);
            mRouteList.add(bean);
        }

        if (selectedBean != null) {
            selectedBean.isChecked = true;
            // Presence is checked by mrid alone, so a selected bean whose mrid appears in newData
            // is not added again even if its other fields differ.
            if (!containsElement(mRouteList, selectedBean)) {
                mRouteList.add(0, selectedBean);
            }
        }

        // Padding runs after the selected bean is inserted, so a prepended selection counts as the
        // first route and its copy lands at the end.
        if (mRouteList.size() > 1) {
            SRMiniCommuterRouteBean one = mRouteList.get(0);
            SRMiniCommuterRouteBean last = mRouteList.get(mRouteList.size() - 1);
            mRouteList.add(0, last);
            mRouteList.add(mRouteList.size(), one);
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void onBindItemClick(SRMiniCommuterRouteBean bean, View view) {
        if (itemClickListener != null) {
            // The adapter does not change the selection on click; the flag passed out is the one
            // set by the last setData.
            itemClickListener.onItemClick(bean, bean.isChecked);
        }
    }

    public void switchTheme(boolean isDayTheme) {
        mIsDayTheme = isDayTheme;
        // Rebinding every row is what applies the new colors and badge backgrounds in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(SRMiniCommuterRouteBean bean, boolean isChecked);
    }

    /**
     * Returns true when any item shares the element's mrid, and Objects.equals lets two null mrids
     * match; a null element skips every item and yields false, as does an empty list.
     */
    private boolean containsElement(List<SRMiniCommuterRouteBean> list, SRMiniCommuterRouteBean element) {
        // 遍历列表，使用 Objects.equals() 方法比较属性
        for (SRMiniCommuterRouteBean item : list) {
            if (element == null) {
                continue;
            }
            // 判断mrid是否相同
            if (Objects.equals(element.mrid, item.mrid)) {
                return true;
            }
        }
        return false;
    }
}
