/*
 * Renders one vendor row in a swipeable list: the front shows the image, name, category, location
 * and offer, and a swipe reveals call, map and favorite actions. onBind casts the data to a vendor
 * entity, applies colors and icons by vendor type, restores the row's stored swipe state and loads
 * the image with Glide along an SVG or a bitmap path. Click handlers call into BaseVendorActivity
 * and read mDataItem when tapped, so they act on the item bound at that moment. Swipe callbacks
 * write the open state back to the entity and forward it to mSwipeListener.
 */
package com.daltetra.ui.components.list;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.daltetra.data.api.model.entity.ApiVendorListEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.svg.SvgSoftwareLayerSetter;
import com.renvovia.PassportMobile.R;

import java.util.List;

public class ViewHolderVendorItem extends BaseViewHolder implements SwipeLayout.SwipeListener {

    /**
     * Compared against the settings activity name of each enabled spoken-feedback service to
     * detect TalkBack.
     */
    private static final String TALKBACK_SETTING_ACTIVITY_NAME = "com.android.talkback.TalkBackPreferencesActivity";
    SwipeLayout mSwipeLayoutVendorItem;
    RelativeLayout mRelativeLayoutVendorItemDetailsImageColor;
    ImageView mImageViewVendorItemDetailsPhoto;
    ImageView mImageViewVendorItemDetailsSvg;
    ImageView mImageViewVendorItemIsFavorite;
    SpinKitView mProgressLoaderVendorItemDetails;
    RelativeLayout mRelativeLayoutVendorItemDetails;
    TextView mTextViewVendorItemDetailsCategoryName;
    TextView mTextViewVendorItemDetailsVendorName;
    TextView mTextViewVendorItemDetailsLocationSummary;
    ImageView mImageViewLocationSummaryDot;
    TextView mTextViewVendorItemDetailsLocationSummaryDistance;
    TextView mTextViewVendorItemDetailsOfferDetails;
    RelativeLayout mRelativeLayoutItemActionCallContainer;
    ImageView mImageViewVendorItemActionCall;
    TextView mTextViewVendorItemActionCall;
    RelativeLayout mRelativeLayoutItemActionCallMapIt;
    ImageView mImageViewVendorItemActionMapIt;
    RelativeLayout mRelativeLayoutItemActionCallFavorite;
    ImageView mImageViewVendorItemActionFavorite;
    TextView mTextViewVendorItemActionFavorite;
    /**
     * Receives open and close events with the holder's position. Only the three-argument
     * constructor sets it, so onOpen and onClose need that constructor.
     */
    private IRecyclerViewAdapterSwipeListener mSwipeListener;
    /**
     * Used only for the accessibility check in onOpen; the one-argument constructor leaves it
     * unset.
     */
    private Context context;
    private ApiVendorListEntity mDataItem;
    TextToSpeech textToSpeech;

    public ViewHolderVendorItem(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // LayDown keeps the action layer fixed underneath while the surface slides over it; the
        // holder listens to its own swipe events.
        mSwipeLayoutVendorItem.setShowMode(SwipeLayout.ShowMode.LayDown);
        mSwipeLayoutVendorItem.addSwipeListener(this);
        // Wired once here rather than on every bind, because the lambda reads mDataItem at tap
        // time.
        bindVendorActions();
    }

    public ViewHolderVendorItem(View view, IRecyclerViewAdapterSwipeListener mSwipeListener, Context context) {
        this(view);
        this.context = context;
        this.mSwipeListener = mSwipeListener;
    }

    @Override
    public void onBind(int position, final Object data) {
        super.onBind(position);
        mDataItem = (ApiVendorListEntity) data;
        applyThemeState();

        // The swipe state lives on the entity because views are recycled. Posting runs the
        // non-animated open or close on a later turn of the view's message queue, not during
        // binding.
        if (mDataItem.getIsIsSwipeOpen()) {
            mSwipeLayoutVendorItem.post(() -> mSwipeLayoutVendorItem.open(false));
        } else {
            mSwipeLayoutVendorItem.post(() -> mSwipeLayoutVendorItem.close(false));
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorMediaPhotoURL())) {
            // The check ignores case and matches anywhere in the URL, e.g. ".../Logo.SVG" or
            // ".../a.svg?x=1" both take the SVG path.
            if (mDataItem.getVendorMediaPhotoURL().toLowerCase().contains(".svg")) {
                // Both branches show the spinner and swap which image view is visible before
                // loading, since a recycled row may have used the other one.
                mProgressLoaderVendorItemDetails.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsSvg.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsPhoto.setVisibility(View.GONE);
                Context context = itemView.getContext();
                // When the context fails CommonUtils.isValidContext, no load is started and the
                // spinner stays visible.
                if (CommonUtils.isValidContext(context)) {
                    // The SVG is decoded to a PictureDrawable from the cache-enabled,
                    // high-priority request. The SvgSoftwareLayerSetter superclass callback runs
                    // first, and returning false still lets Glide set the drawable on the view.
                    Glide.with(context).as(PictureDrawable.class)
                            .listener(new SvgSoftwareLayerSetter() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
                                    super.onLoadFailed(e, model, target, isFirstResource);
                                    mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                                    mImageViewVendorItemDetailsSvg.setVisibility(View.VISIBLE);
                                    mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .load(Uri.parse(mDataItem.getVendorMediaPhotoURL()))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.priorityOf(Priority.HIGH))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .into(mImageViewVendorItemDetailsSvg);
                }
            } else {
                mProgressLoaderVendorItemDetails.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsPhoto.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsSvg.setVisibility(View.GONE);
                Context context = itemView.getContext();
                if (CommonUtils.isValidContext(context)) {
                    Glide.with(context).load(mDataItem.getVendorMediaPhotoURL())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    mImageViewVendorItemDetailsPhoto.setVisibility(View.VISIBLE);
                                    mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .apply(RequestOptions.priorityOf(Priority.HIGH))
                            .into(mImageViewVendorItemDetailsPhoto);
                }
            }
        } else {
            mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
            mImageViewVendorItemDetailsPhoto.setVisibility(View.GONE);
            mImageViewVendorItemDetailsSvg.setVisibility(View.GONE);
            Context context = itemView.getContext();
            if (CommonUtils.isValidContext(context)) {
                Glide.with(context).clear(mImageViewVendorItemDetailsPhoto);
                Glide.with(context).clear(mImageViewVendorItemDetailsSvg);
            }
        }

        // Each text field below is shown only when it is non-empty and hidden otherwise, so a
        // recycled row does not display the previous vendor's value.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getVendorName())) {
            mTextViewVendorItemDetailsVendorName.setText(mDataItem.getVendorName());
            mTextViewVendorItemDetailsVendorName.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsVendorName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getCategoryName())) {
            mTextViewVendorItemDetailsCategoryName.setText(mDataItem.getCategoryName());
            mTextViewVendorItemDetailsCategoryName.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsCategoryName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getLocationSummary())) {
            mTextViewVendorItemDetailsLocationSummary.setText(mDataItem.getLocationSummary());
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.VISIBLE);
            // A non-zero distance is appended to the summary, e.g. summary "Downtown" with
            // distance 2.5 gives "Downtown  •  2.5 mi". A distance of exactly 0.0 counts as none,
            // and the separate dot and distance views are hidden.
            if(mDataItem.getDistance() != 0.0)
            {
                mTextViewVendorItemDetailsLocationSummary.setText(mDataItem.getLocationSummary() + "  " + "\u2022" + "  " + String.format("%s mi", String.valueOf(mDataItem.getDistance())));
            }
            else
            {
                mImageViewLocationSummaryDot.setVisibility(View.GONE);
                mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
            mImageViewLocationSummaryDot.setVisibility(View.GONE);
            mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(mDataItem.getOfferDetails())) {
            // Offer details arrive as HTML and are rendered with their markup.
            mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(mDataItem.getOfferDetails()));
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
        }

        // The call action needs both a phone number and a BaseVendorActivity context. The content
        // description then tells screen-reader users which actions a two-finger swipe reveals,
        // with Call named only in this branch.
        if (!CommonUtils.isNullOrEmpty(mDataItem.getPhoneNumber()) && itemView.getContext() instanceof BaseVendorActivity) {
            mRelativeLayoutItemActionCallContainer.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenPhoneCall(mDataItem.getPhoneNumber()));
            mRelativeLayoutItemActionCallContainer.setVisibility(View.VISIBLE);
            mTextViewVendorItemDetailsOfferDetails.setContentDescription((mDataItem.getOfferDetails() == null ? "" : Html.fromHtml(mDataItem.getOfferDetails())) + "button,  swipe with two fingers to access Call, Map it, Save options");
        } else {
            // Clearing the listener and hiding the container stops a recycled row from calling the
            // previous vendor's number.
            mRelativeLayoutItemActionCallContainer.setOnClickListener(null);
            mRelativeLayoutItemActionCallContainer.setVisibility(View.GONE);
            mTextViewVendorItemDetailsOfferDetails.setContentDescription((mDataItem.getOfferDetails() == null ? "" : Html.fromHtml(mDataItem.getOfferDetails())) + " swipe with two fingers to access Map it, Save options");
        }

        // If either coordinate is exactly 0, Map it is hidden; e.g. latitude 0 with longitude 30
        // counts as no location.
        if (mDataItem.getLatitude() != 0 && mDataItem.getLongitude() != 0 && itemView.getContext() instanceof BaseVendorActivity) {
            mRelativeLayoutItemActionCallMapIt.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenExternalMapLocation(mDataItem.getLatitude(), mDataItem.getLongitude(), mDataItem.getVendorName()));
            mRelativeLayoutItemActionCallMapIt.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayoutItemActionCallMapIt.setOnClickListener(null);
            mRelativeLayoutItemActionCallMapIt.setVisibility(View.GONE);
        }

        if (itemView.getContext() instanceof BaseVendorActivity) {
            // The current favorite flag is passed along with the vendor id; the icon and label
            // shown for that flag come from applyThemeState.
            mRelativeLayoutItemActionCallFavorite.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onUpdateVendorFavorite(mDataItem.getVendorID(), mDataItem.getIsFavorite()));
        }

        // The favorite marker on the front follows the same flag as the action icon and label.
        if (mDataItem.getIsFavorite()) {
            mImageViewVendorItemIsFavorite.setVisibility(View.VISIBLE);
        } else {
            mImageViewVendorItemIsFavorite.setVisibility(View.GONE);
        }
    }

    @Override
    protected void clear() {
        mDataItem = null;
    }

    /**
     * SwipeLayout.SwipeListener requires the intermediate callbacks, but they need no action here.
     */
    @Override
    public void onStartOpen(SwipeLayout layout) {

    }

    @Override
    public void onOpen(SwipeLayout layout) {
        // The focus events are 1000 ms apart, at 1, 2 and 3 seconds after opening, in the order
        // call, map it, save.
        if (accessibilityEnable(context)) {
            // announce the revealed actions one after another for TalkBack
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRelativeLayoutItemActionCallContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRelativeLayoutItemActionCallMapIt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 2000);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mRelativeLayoutItemActionCallFavorite.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 3000);
        }
        // Recording the open state on the entity lets onBind reopen this row after it is recycled
        // and rebound; the listener then receives the position that opened.
        mDataItem.setIsSwipeOpen(true);
        mSwipeListener.onSwipeViewOpen(layout, getCurrentPosition());
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {
        // Mirrors onOpen, so a closed row stays closed when it is rebound.
        mDataItem.setIsSwipeOpen(false);
        mSwipeListener.onSwipeViewClose(layout, getCurrentPosition());
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

    private void applyThemeState() {
        // The background color and all three action icons are looked up by vendor type id, so each
        // vendor type gets its own scheme.
        int colorVendorType = VendorUtils.getColorVendorType(mDataItem.getVendorTypeID());
        mRelativeLayoutVendorItemDetailsImageColor.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorVendorType));

        int vendorItemActionCallIcon = VendorUtils.getVendorItemActionCallIcon(mDataItem.getVendorTypeID());
        mImageViewVendorItemActionCall.setImageResource(vendorItemActionCallIcon);

        int vendorItemActionMapItIcon = VendorUtils.getVendorItemActionMapItIcon(mDataItem.getVendorTypeID());
        mImageViewVendorItemActionMapIt.setImageResource(vendorItemActionMapItIcon);

        // A favorite vendor gets the selected icon and the list_view_action_un_favorite label; any
        // other vendor gets the plain icon and list_view_action_favorite.
        int vendorItemActionFavoriteIcon = !mDataItem.getIsFavorite() ? VendorUtils.getVendorItemActionFavoriteIcon(mDataItem.getVendorTypeID()) : VendorUtils.getVendorItemActionFavoriteIconSelected(mDataItem.getVendorTypeID());
        mImageViewVendorItemActionFavorite.setImageResource(vendorItemActionFavoriteIcon);

        int vendorItemActionFavoriteText = !mDataItem.getIsFavorite() ? R.string.list_view_action_favorite : R.string.list_view_action_un_favorite;
        mTextViewVendorItemActionFavorite.setText(vendorItemActionFavoriteText);
        mTextViewVendorItemActionFavorite.setContentDescription("Save Button");
    }

    private void bindVendorActions() {
        if (itemView.getContext() instanceof BaseVendorActivity) {
            // Tapping the details opens the vendor with the currently bound name, id and map pin
            // id, and -1 as the last argument.
            mRelativeLayoutVendorItemDetails.setOnClickListener(v -> ((BaseVendorActivity) itemView.getContext()).onOpenVendorDetailsView(mDataItem.getVendorName(), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1));
        }
    }

    public static boolean accessibilityEnable(Context context) {
        boolean accessibilityFound = false;

        if (android.os.Build.VERSION.SDK_INT >= 14) {
            try {

                AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // Only services that give spoken feedback are listed. One whose settings activity
                // matches the TalkBack name sets the result, and a null or empty name is skipped.
                List<AccessibilityServiceInfo> runningServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);

                for (AccessibilityServiceInfo service : runningServices) {
                    String id = service.getSettingsActivityName();
                    if (!TextUtils.isEmpty(id) && id.equals(TALKBACK_SETTING_ACTIVITY_NAME)) {
                        accessibilityFound = true;
                    }

                }
            } catch (Exception e) {
                // ignore the exception and report what was found so far
            }
        }

        // Returns false when the SDK check fails, when no service matches, or when the lookup
        // throws before a match.
        return accessibilityFound;
    }
}
