/*
 * Binds one notification entity to a swipeable list row and routes taps on the row and on its
 * delete area. onBind restores the row's open or closed swipe state from the entity and picks a
 * filled or hollow vendor indicator by whether the item is new. It also shows or hides the
 * heading, end date, subject and message depending on which fields are present. onOpen and onClose
 * write the swipe state back to the entity and report the position to the adapter's swipe
 * listener, so a recycled row can restore it on the next bind. onClick reads the same mDataItem,
 * so it relies on onBind having run with no clear since.
 */
package com.daltetra.ui.components.list;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daltetra.data.api.model.entity.ApiNotificationListEntity;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.base.BaseViewHolder;
import com.daltetra.ui.main.notifications.NotificationsRecyclerViewAdapter;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.renvovia.PassportMobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Serves both as the click listener for the container and delete views and as the swipe listener
 * of its own SwipeLayout.
 */
public class ViewHolderNotificationItem extends BaseViewHolder implements View.OnClickListener, SwipeLayout.SwipeListener {

    /**
     * Entity of the current binding, set in onBind and nulled in clear; onClick and the swipe
     * callbacks dereference it.
     */
    private ApiNotificationListEntity mDataItem;
    /**
     * Set only by the three-argument constructor, which is also the only place this holder
     * registers itself for swipe events.
     */
    private IRecyclerViewAdapterSwipeListener mSwipeListener;
    /**
     * Receives delete taps together with the bound entity.
     */
    private NotificationsRecyclerViewAdapter.INotificationsClickListener mNotificationClickListener;

    @BindView(R.id.swipeLayoutNotificationItem)
    SwipeLayout mSwipeLayoutNotificationItem;
    @BindView(R.id.relativeLayoutNotificationItemContainer)
    RelativeLayout mRelativeLayoutNotificationItemContainer;
    @BindView(R.id.LinearLayoutNotificationItemHeading)
    LinearLayout mLinearLayoutNotificationItemHeading;
    @BindView(R.id.textViewNotificationItemHeading)
    TextView mTextViewNotificationItemHeading;
    @BindView(R.id.viewHorizontalRuleSeparator)
    View mViewHorizontalRuleSeparator;
    @BindView(R.id.textViewNotificationItemDate)
    TextView mTextViewNotificationItemDate;
    @BindView(R.id.textViewNotificationItemSubject)
    TextView mTextViewNotificationItemSubject;
    @BindView(R.id.textViewNotificationItemMessage)
    TextView mTextViewNotificationItemMessage;
    @BindView(R.id.imageViewNotificationItemIcon)
    ImageView mImageViewNotificationItemIcon;
    @BindView(R.id.linearLayoutNotificationItemDelete)
    LinearLayout mLinearLayoutNotificationItemDelete;

    /**
     * Binds views but attaches no click or swipe listeners, so rows built this way neither report
     * swipes nor react to taps.
     */
    public ViewHolderNotificationItem(View itemView) {
        super(itemView);
        // Fills every @BindView field through ViewHolderNotificationItem_ViewBinding; this must
        // run before any field is used, which is why the other constructor chains here first.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A swipe to the left reveals the delete area under the row. This holder is registered as its
     * own swipe listener, so mSwipeListener must be non-null before any open or close fires.
     */
    public ViewHolderNotificationItem(View itemView, NotificationsRecyclerViewAdapter.INotificationsClickListener notificationClickListener, IRecyclerViewAdapterSwipeListener swipeListener) {
        this(itemView);
        mSwipeListener = swipeListener;

        // LayDown keeps the delete layer in place underneath while the surface slides off it.
        mSwipeLayoutNotificationItem.setShowMode(SwipeLayout.ShowMode.LayDown);
        mSwipeLayoutNotificationItem.addSwipeListener(this);
        mSwipeLayoutNotificationItem.setSwipeEnabled(true);

        this.mNotificationClickListener = notificationClickListener;

        // Both views share onClick, which tells them apart by view id.
        mRelativeLayoutNotificationItemContainer.setOnClickListener(this);
        mLinearLayoutNotificationItemDelete.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, Object data) {
        super.onBind(position);

        mDataItem = (ApiNotificationListEntity) data;

        // post defers the call until the view has been attached and laid out, and the false
        // argument skips the animation, so a recycled row snaps to the state stored on this entity
        // instead of keeping the previous item's state.
        if(mDataItem.getIsIsSwipeOpen()) {
            mSwipeLayoutNotificationItem.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeLayoutNotificationItem.open(false);
                }
            });
        } else{
            mSwipeLayoutNotificationItem.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeLayoutNotificationItem.close(false);
                }
            });
        }

        //region mImageViewNotificationItemIcon
        int iconRes = 0;

        // Both indicators are keyed by vendor type id; the filled one marks new items and the
        // hollow one marks items already seen.
        if(mDataItem.getIsNew())
            iconRes = VendorUtils.getVendorItemCircleIndicator(mDataItem.getVendorTypeID());
        else
            iconRes = VendorUtils.getVendorItemCircleIndicatorHollow(mDataItem.getVendorTypeID());

        // 0 is never a valid resource id, so setImageResource is skipped and the icon keeps its
        // current image.
        if(iconRes != 0) {
            mImageViewNotificationItemIcon.setImageResource(iconRes);
        }
        //endregion

        //region mLinearLayoutNotificationItemHeading
        boolean isDateEmpty = true;

        // The heading block is updated when there is a type or an end date. When both are empty,
        // the heading, date and separator are all hidden.
        if(!CommonUtils.isNullOrEmpty(mDataItem.getNotificationType()) || !CommonUtils.isNullOrEmpty(mDataItem.getEndDate())) {
            // Inside this block at least one of type and end date is non-empty, so only one of
            // them can be missing here.
            if(!CommonUtils.isNullOrEmpty(mDataItem.getNotificationType())) {
                mTextViewNotificationItemHeading.setText(mDataItem.getNotificationType());
                mTextViewNotificationItemHeading.setVisibility(View.VISIBLE);
            }
            else
                mTextViewNotificationItemHeading.setVisibility(View.GONE);

            if(!CommonUtils.isNullOrEmpty(mDataItem.getEndDate())) {
                try {
                    // Parses a value such as year-month-day, then T, then hours:minutes:seconds;
                    // parse(String) may stop before the end, so trailing fractions or a zone
                    // suffix are ignored. Output is day, English three-letter month and year,
                    // prefixed with "Ends". Both formats use the device's default time zone, so
                    // the day shown matches the day in the string. Locale.US keeps the month names
                    // in English on any device.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    String inputString = mDataItem.getEndDate();
                    Date inputDate = inputFormat.parse(inputString);

                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    String shownDate = "Ends " + outputFormat.format(inputDate);

                    mTextViewNotificationItemDate.setText(shownDate);
                    mTextViewNotificationItemDate.setVisibility(View.VISIBLE);

                    // Only a successful parse clears isDateEmpty, which gates the separator below.
                    isDateEmpty = false;

                } catch (ParseException ex) {
                    // An unparseable end date leaves the date view as it is
                    isDateEmpty = true;
                }
            }
            else {
                mTextViewNotificationItemDate.setVisibility(View.GONE);

                isDateEmpty = true;
            }

            // The separator sits between heading and date, so it shows only when a heading is
            // present and a date was parsed and shown.
            if(!isDateEmpty && !CommonUtils.isNullOrEmpty(mDataItem.getNotificationType()) && !CommonUtils.isNullOrEmpty(mDataItem.getEndDate()))
                mViewHorizontalRuleSeparator.setVisibility(View.VISIBLE);
            else
                mViewHorizontalRuleSeparator.setVisibility(View.GONE);
        } else {
            // Neither type nor end date: the whole heading line collapses.
            mTextViewNotificationItemHeading.setVisibility(View.GONE);
            mTextViewNotificationItemDate.setVisibility(View.GONE);
            mViewHorizontalRuleSeparator.setVisibility(View.GONE);
        }
        //endregion

        //region mTextViewNotificationItemSubject
        if(!CommonUtils.isNullOrEmpty(mDataItem.getSubject())) {
            // Subject is shown as plain text.
            mTextViewNotificationItemSubject.setText(mDataItem.getSubject());
            mTextViewNotificationItemSubject.setVisibility(View.VISIBLE);
        } else {
            mTextViewNotificationItemSubject.setVisibility(View.GONE);
        }
        //endregion

        //region mTextViewNotificationItemMessage
        if(!CommonUtils.isNullOrEmpty(mDataItem.getMessage())) {
            // The message is HTML; Html.fromHtml turns its tags into styled spans instead of
            // showing them as raw markup.
            mTextViewNotificationItemMessage.setText(Html.fromHtml(mDataItem.getMessage()));
            mTextViewNotificationItemMessage.setVisibility(View.VISIBLE);
        } else {
            mTextViewNotificationItemMessage.setVisibility(View.GONE);
        }
        //endregion
    }

    @Override
    protected void clear() {
        // Drops the entity reference; a new onBind must happen before onClick or a swipe callback
        // uses mDataItem again.
        mDataItem = null;
    }

    @Override
    public void onClick(View v) {
        // Every action below calls BaseVendorActivity methods, so in any other context taps are
        // ignored, the delete tap included.
        if(!(itemView.getContext() instanceof BaseVendorActivity))
            return;

        // Precedence: a non-empty action URL opens a web view, otherwise a non-zero vendor id
        // opens vendor details with the map pin id and -1, otherwise the parameter keyword picks a
        // filtered listing; each screen gets the notifications string as its title.
        if (v.getId() == R.id.relativeLayoutNotificationItemContainer) {
            //region mRelativeLayoutNotificationItemContainer
            if(!CommonUtils.isNullOrEmpty(mDataItem.getActionURL())) {
                ((BaseVendorActivity)itemView.getContext()).onOpenWebView(itemView.getResources().getString(R.string.notifications), mDataItem.getActionURL());
            }
            else
            if(mDataItem.getVendorID() != 0) {
                ((BaseVendorActivity)itemView.getContext()).onOpenVendorDetailsView(itemView.getResources().getString(R.string.notifications), mDataItem.getVendorID(), mDataItem.getMapPinID(), -1);
            }
            else
            if(mDataItem.getParameter() != "" && !CommonUtils.isNullOrEmpty(mDataItem.getParameter()) && itemView.getContext() instanceof BaseVendorActivity) {
                // Lowercasing with Locale.ROOT makes matching case-insensitive regardless of
                // device language; for example "IsHot" becomes "ishot".
                String parameter = mDataItem.getParameter().toLowerCase(Locale.ROOT);
                switch (parameter) {
                    case "filters":
                        // Most keywords put their navigation on itemView, run once for this tap
                        // below. "collectionid" navigates at once.
                        itemView.setOnClickListener(view -> ((BaseVendorActivity)itemView.getContext()).onOpenFiltersView());
                        break;
                    case "iconfiltermask":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity)itemView.getContext()).onSeeIconFilterMask(mDataItem.getValue());
                        });
                        break;
                    case "collectionid":
                        ((BaseVendorActivity)itemView.getContext()).onResetFilters();
                        ((BaseVendorActivity)itemView.getContext()).onSeeAllByCollectionId(mDataItem.getValue());
                        break;
                    case "categoryid":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity)itemView.getContext()).onSeeAllByCategory(VendorUtils.VendorMainCategory.NONE.getValue(), mDataItem.getValue());
                        });
                        break;
                    // The deal-type flag positions used here are: ishot first, isnew second,
                    // isecommerce third, isgreen fourth.
                    case "ishot":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(true, false, false, false);
                        });
                        break;
                    case "isnew":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, true, false, false);
                        });
                        break;
                    case "isgreen":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, false, true);
                        });
                        break;
                    case "islocal":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllLocal(true);
                        });
                        break;
                    case "isecommerce":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByDealType(false, false, true, false);
                        });
                        break;
                    // Meal-type flags are positional: breakfast, brunch, lunch, dinner.
                    case "isbreakfast":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(true, false, false, false);
                        });
                        break;
                    case "isbrunch":
                        itemView.setOnClickListener(view -> {
                            ((BaseVendorActivity) itemView.getContext()).onResetFilters();
                            ((BaseVendorActivity) itemView.getContext()).onSeeAllByMealType(false, true, false, false);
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
                    // Price levels 1 to 4 each set the matching one of the four flag positions.
                    case "ismealprice1":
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
                    // An unrecognised keyword installs no handler.
                    default:
                        break;
                }
                // performClick runs the handler just installed, synchronously, within this tap;
                // clearing it afterwards stops a later tap on the item view from repeating the
                // navigation.
                itemView.performClick();
                itemView.setOnClickListener(null);
            }
            //endregion
        }
        else
        if(v.getId() == R.id.linearLayoutNotificationItemDelete)
            mNotificationClickListener.onNotificationsItemDeleteClick(mDataItem);
    }

    /**
     * The empty callbacks are required by SwipeListener; only the completed open and close are
     * acted on.
     */
    @Override
    public void onStartOpen(SwipeLayout layout) {

    }

    @Override
    public void onOpen(SwipeLayout layout) {
        // The flag is stored before notifying so that onBind reopens the row after it is recycled;
        // getCurrentPosition is the position recorded at the last bind.
        mDataItem.setIsSwipeOpen(true);
        mSwipeListener.onSwipeViewOpen(layout, getCurrentPosition());
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onClose(SwipeLayout layout) {
        // Mirrors onOpen: stores the closed state, then notifies the adapter with the same
        // position.
        mDataItem.setIsSwipeOpen(false);
        mSwipeListener.onSwipeViewClose(layout, getCurrentPosition());
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }

}
