/*
 * Renders one icon tile in a horizontal slider and makes it act as a filter shortcut. onBind
 * stores the item and restyles the tile from its selection flag. It then loads the SVG icon
 * through Glide behind a spinner, or hides the image for the "more filters" label, and sets the
 * label text and accessibility text. Last, it attaches a click action picked by the item's
 * parameter string, which calls into the hosting BaseVendorActivity. clear drops the item
 * reference, and the views keep their content until the next onBind.
 */
package com.daltetra.ui.components.list;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiQueryParameterIconEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.main.MainStateEnum;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.svg.SvgSoftwareLayerSetter;
import com.renvovia.PassportMobile.R;
import java.util.Locale;

public class ViewHolderQueryParameterIconSingleHomeSlide extends BaseViewHolder {

	// Data
	private ApiQueryParameterIconEntity mDataItem;
	
	/**
	 * Theme whose vendor color fills a selected tile; the two-argument constructor replaces this
	 * default.
	 */
	private ListThemeStateEnum mListThemeState = ListThemeStateEnum.ALL;
	
	// Sub components
	@BindView(R.id.imageViewSlideIcon)
	ImageView mImageViewSlideIcon;
	@BindView(R.id.textViewIconName)
	TextView mTextViewIconName;
	@BindView(R.id.progressLoader)
	SpinKitView mProgressLoader;
	
	
	public ViewHolderQueryParameterIconSingleHomeSlide(@NonNull View itemView) {
		super(itemView);
		// Fills the @BindView fields through the generated binding class, so it must run before
		// onBind touches any view.
		ButterKnife.bind(this, itemView);
	}

	public ViewHolderQueryParameterIconSingleHomeSlide(View itemView, ListThemeStateEnum listThemeState) {
		this(itemView);
		this.mListThemeState = listThemeState;
	}

	@Override
	public void onBind(int position, Object data) {
		mDataItem = (ApiQueryParameterIconEntity) data;

		// Styling reads only the selection flag and sets both background and text style in either
		// branch, so a recycled tile never keeps the previous item's look.
		applyListThemeState();

		if (!CommonUtils.isNullOrEmpty(mDataItem.getIconURL())) {
			mImageViewSlideIcon.setVisibility(View.VISIBLE);
			// The spinner stays visible until Glide reports the image as ready, and also stays if
			// the context check below fails.
			mProgressLoader.setVisibility(View.VISIBLE);

			// Get context and make checks
			Context context = itemView.getContext();
			if (CommonUtils.isValidContext(context)) {

				Glide.with(context)
						.as(PictureDrawable.class)
						.listener(new SvgSoftwareLayerSetter() {
							@Override
							public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
								// The parent listener handles the resource first; returning false
								// lets Glide go on and put the drawable into the image view.
								super.onResourceReady(resource, model, target, dataSource, isFirstResource);

								mProgressLoader.setVisibility(View.GONE);
								return false;
							}
						})
						.load(Uri.parse(mDataItem.getIconURL()))
						.into(this.mImageViewSlideIcon);
			}
		} else {

			// Special logic for 'More Filters' -> hide image
			if (!CommonUtils.isNullOrEmpty(mDataItem.getIconName())) {
				String moreFiltersLabel = itemView.getContext().getString(R.string.list_view_action_more_filters);
				// Compared case-insensitively with the localized "more filters" string; on a
				// match, the image and the spinner are both hidden.
				if (mDataItem.getIconName().toLowerCase().equals(moreFiltersLabel.toLowerCase())) {
					mProgressLoader.setVisibility(View.GONE);
					mImageViewSlideIcon.setVisibility(View.GONE);
				}
			}
		}

		if (!CommonUtils.isNullOrEmpty(mDataItem.getIconName())) {
			mTextViewIconName.setText(mDataItem.getIconName());
			// The spoken description appends " button", so an item named "Hot" is read as "Hot
			// button".
			mTextViewIconName.setContentDescription(mDataItem.getIconName() + " button");
		}

		// The listener is only set for known parameters; an unknown or empty parameter leaves the
		// view without a listener.
		bindClickAction(mDataItem.getParameter(), mDataItem.getValue());
	}
	
	@Override
	protected void clear() {
		this.mDataItem = null;
	}

	private void applyListThemeState() {
		// Selected tiles get the vendor color for mListThemeState and white small text; other
		// tiles get the default white selector and the regular small label style.
		if (mDataItem.getIsSelected()) {
			int color = VendorUtils.getVendorListThemeColor(mListThemeState);
			itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
			mTextViewIconName.setTextAppearance(itemView.getContext(), R.style.PassportTheme_TextView_Label_White_Small);
		} else {
			itemView.setBackgroundResource(R.drawable.selector_default_white);
			mTextViewIconName.setTextAppearance(itemView.getContext(), R.style.PassportTheme_TextView_Label_Small);
		}
	}

	private void bindClickAction(String parameter, int value) {
		// Clearing first means a recycled view cannot keep the previous item's action.
		itemView.setOnClickListener(null);
		// The host type is checked at bind time, and each listener casts the context again when
		// clicked.
		if (CommonUtils.isNullOrEmpty(parameter) || !(itemView.getContext() instanceof BaseVendorActivity)) {
			return;
		}

		// Matching uses the Locale.ROOT lower-cased parameter, so "isNew" and "ISNEW" both reach
		// "isnew".
		switch (parameter.toLowerCase(Locale.ROOT)) {
			case "filters":
				// Only this case opens the filter view without first calling onResetFilters.
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onOpenFiltersView();
				});
				break;

			case "isnew":
				// The deal-type flags go in the order hot, new, e-commerce, green, so "isnew" sets
				// only the second one.
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, true, false, false);
				});
				break;

			case "ishot":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(true, false, false, false);
				});
				break;

			case "isfavorite":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSetMainViewState(MainStateEnum.FAVORITES);
				});
				break;

			case "isecommerce":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, true, false);
				});
				break;

			case "isgreen":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, false, true);
				});
				break;

			case "ismealprice1":
				// Each price tier 1 to 4 sets only the matching one of the four flags; for
				// example, "ismealprice3" passes (false, false, true, false).
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(true, false, false, false);
				});
				break;

			case "ismealprice2":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, true, false, false);
				});
				break;

			case "ismealprice3":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, false, true, false);
				});
				break;

			case "ismealprice4":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByPrice(false, false, false, true);
				});
				break;

			case "isbrunch":
				// The meal-type flags go in the order breakfast, brunch, lunch, dinner.
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, true, false, false);
				});
				break;

			case "isbreakfast":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(true, false, false, false);
				});
				break;

			case "islunch":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, false, true, false);
				});
				break;

			case "isdinner":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, false, false, true);
				});
				break;

			case "islocal":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllLocal(true);
				});
				break;

			case "iconfiltermask":
				// The value is captured when the listener is bound, so a click always uses this
				// item's value.
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeIconFilterMask(value);
				});
				break;

			case "collectionid":
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByCollectionId(value);
				});
				break;

			case "categoryid":
				// Passes the NONE main category's value together with the item's value.
				itemView.setOnClickListener(view -> {
					((BaseVendorActivity) itemView.getContext()).onResetFilters();
					((BaseVendorActivity) itemView.getContext()).onSeeAllByCategory(VendorUtils.VendorMainCategory.NONE.getValue(), value);
				});
				break;
		}
	}
}
