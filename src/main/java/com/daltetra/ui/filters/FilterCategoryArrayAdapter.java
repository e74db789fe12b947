/*
 * Turns a list of category entities into list rows that show a check icon on at most one row and
 * let a click toggle that row's selection. One index field is shared by all rows. getView reads it
 * to choose the icon, the content description and the spoken click label. Each row's click
 * listener flips it, reports the chosen entity or null to the handler, and has the list rebind
 * every row.
 */
package com.daltetra.ui.filters;

import android.content.Context;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetra.data.api.model.entity.ApiCategoryEntity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.renvovia.PassportMobile.R;

import java.util.List;

public class FilterCategoryArrayAdapter extends ArrayAdapter<ApiCategoryEntity> {

    /**
     * Receives every selection change. Only the three-argument constructor sets it, and row clicks
     * call it without a null check, so rows that can be clicked need that constructor.
     */
    private IFilterActionsHandler mFilterActionsHandler;
    /**
     * Adapter position of the checked row, or NO_FILTER_CATEGORY_SELECTED. Because this is a
     * single index, no more than one row can show the check.
     */
    private int mSelectedCategoryIndex = NO_FILTER_CATEGORY_SELECTED;

    /**
     * Set by the constructors; getView reads its size for the "n of total" text.
     */
    private List<ApiCategoryEntity> categoryEntitiesAll;

    public static final int NO_FILTER_CATEGORY_SELECTED = -1;

    public FilterCategoryArrayAdapter(Context context, List<ApiCategoryEntity> categories) {
        super(context, R.layout.item_category_row, categories);
        categoryEntitiesAll = categories;
    }

    public FilterCategoryArrayAdapter(Context context, List<ApiCategoryEntity> categories, IFilterActionsHandler filterActionsHandler) {
        this(context, categories);
        categoryEntitiesAll = categories;
        this.mFilterActionsHandler = filterActionsHandler;
    }

    public int getSelectedCategoryIndex() {
        return mSelectedCategoryIndex;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old icon until the
     * next rebind.
     */
    public void setSelectedCategoryIndex(int selectedCategoryIndex) {
        this.mSelectedCategoryIndex = selectedCategoryIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApiCategoryEntity categoryEntity = getItem(position);

        int iconVisible;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_category_row, parent, false);
        }

        // Display checked icon as needed
        ImageView imageViewIconChecked = convertView.findViewById(R.id.imageViewIconChecked);
        // Set on every bind because a recycled view may still show the icon from its previous row.
        // With index 2, only position 2 becomes VISIBLE.
        iconVisible = View.GONE;
        if (mSelectedCategoryIndex == position) iconVisible = View.VISIBLE;
        imageViewIconChecked.setVisibility(iconVisible);

        // Populate the data into the template view using the data object
        if (categoryEntity != null && !CommonUtils.isNullOrEmpty(categoryEntity.getCategoryName())) {

            // Reached only for a non-null entity with a non-empty name. Otherwise the text and
            // description the view already had stay in place.
            TextView textViewCategoryName = convertView.findViewById(R.id.textViewCategoryName);
            textViewCategoryName.setText(categoryEntity.getCategoryName());

            // The count is position plus one over the full list size. For example, a checked
            // "Dine" at position 0 of 3 reads "Dine Button Activated, 1 of 3", and unchecked it
            // reads "Dine Button, 1 of 3".
            if (iconVisible == View.VISIBLE) {
                // Setup accessibility story
                ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                        // Default node info is filled first, then the click action gets the spoken
                        // label. The delegate is replaced on every bind so the label follows the
                        // current checked state.
                        super.onInitializeAccessibilityNodeInfo(host, info);

                        // Add a custom de-Activate action.
                        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK, "de-Activate"));
                    }
                });

                // Setup the accessibility text
                convertView.setContentDescription(categoryEntity.getCategoryName() + " Button Activated, " + String.valueOf(position + 1) + " of " + String.valueOf(categoryEntitiesAll.size()));
            } else {
                // Setup accessibility story
                ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);

                        // Add a custom Activate action.
                        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK, "Activate"));
                    }
                });

                // Setup the accessibility text
                convertView.setContentDescription(categoryEntity.getCategoryName() + " Button, " + String.valueOf(position + 1) + " of " + String.valueOf(categoryEntitiesAll.size()));
            }
        }

        // Handle category item click to select or unselect the category tag
        View finalConvertView = convertView;
        // Reinstalled on each bind and captures this bind's position and entity, so a recycled
        // view always acts for the row it now shows.
        convertView.setOnClickListener(view -> {

            // Runs before the index changes, so the flag is true when this click is about to
            // select the row and false when it clears it.
            handleItemCheckedForAccessibility(finalConvertView, mSelectedCategoryIndex != position);

            // Toggle selection of the category
            if (mSelectedCategoryIndex != position) {
                // With index 2, clicking position 4 sets 4 and passes entity 4 to the handler,
                // while clicking position 2 again sets -1 and passes null. The refresh that
                // follows moves the icon.
                mSelectedCategoryIndex = position;
                mFilterActionsHandler.onCategoryItemClick(categoryEntity);
            } else {
                mSelectedCategoryIndex = NO_FILTER_CATEGORY_SELECTED;
                mFilterActionsHandler.onCategoryItemClick(null);
            }
            // Trigger refresh
            notifyDataSetChanged();
        });

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Scans in order and selects the first entity whose ID matches, then refreshes. When nothing
     * matches, the previous selection is kept rather than cleared.
     */
    public void setSelectedByCategoryId(int categoryId) {
        for (int i = 0; i < this.getCount(); i++) {
            ApiCategoryEntity categoryEntity = getItem(i);
            if (categoryEntity != null && categoryEntity.getCategoryID() == categoryId) {
                this.mSelectedCategoryIndex = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    private void handleItemCheckedForAccessibility(View convertView, boolean isSelected) {
        // Acts only when accessibility or explore-by-touch is on. Selecting changes nothing here,
        // and deselecting sets the row's description to the deactivated string.
        if (AccessibilityUtils.isAccessibilityManagerEnabled(getContext()) || AccessibilityUtils.isExploreByTouchEnabled(getContext())) {
            String deactivated = "";

            if (!isSelected) {
                deactivated = convertView.getResources().getString(R.string.deactivated);
            }

            if (!isSelected) {
                convertView.setContentDescription(deactivated);
            }
        }
    }

    /**
     * Called with the newly selected entity, or with null when the checked row is clicked again.
     */
    public interface IFilterActionsHandler {
        void onCategoryItemClick(ApiCategoryEntity categoryEntity);
    }
}
