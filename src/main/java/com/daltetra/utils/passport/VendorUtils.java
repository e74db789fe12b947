/*
 * Maps an integer vendor type to drawable and colour resource ids. Each int-based lookup first
 * converts the int to a VendorType through getVendorType, which uses the int as a position in the
 * enum and falls back to ALL when it is out of range, then switches on the result.
 * getVendorListThemeColor instead switches directly on a ListThemeStateEnum.
 */
package com.daltetra.utils.passport;

import com.daltetra.ui.components.list.ListThemeStateEnum;
import com.renvovia.PassportMobile.R;

public class VendorUtils {

    public static final int STATUS_STANDARD = 0;
    public static final int STATUS_TRIAL = 1;
    public static final int STATUS_EXPIRED = 2;

    public static final int DEFAULT_VENDOR_COLLECTION_ID = -1;

    private VendorUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Each constant's int equals its declaration position, which matches how getVendorType indexes
     * values().
     */
    public enum VendorType {
        ALL(0),
        DINE(1),
        SHOP(2),
        TRAVEL(3);

        private int type;

        VendorType(int id) {
            this.type = id;
        }

        public int getIntType() {
            return this.type;
        }
    }

    /**
     * These ints are not positions: ALL is -1 and NONE is 4, so they cannot be used to index
     * values().
     */
    public enum VendorMainCategory {

        ALL(-1),
        DINE(1),
        SHOP(2),
        TRAVEL(3),
        NONE(4);


        private final int mValue;

        private VendorMainCategory(int value) {
            mValue = value;
        }

        public final int getValue() {
            return mValue;
        }
    }

    /**
     * Example: 2 gives SHOP, while 4 or -1 throws ArrayIndexOutOfBoundsException, which is caught
     * and gives ALL.
     */
    private static VendorType getVendorType(int type) {
        try {
            return VendorType.values()[type];
        } catch (Exception e) {
            return VendorType.ALL;
        }
    }

    /**
     * @param type the vendor type index
     * @return the vendor type id(dine, all, shop) for image drawable.
     */
    public static int getResIDVendorType(int type) {
        int icon;
        VendorUtils.VendorType vendorType = getVendorType(type);

        // DINE falls through into the ALL case, so both return the dine circle. SHOP returns the
        // shop circle and TRAVEL reaches default for the travel circle. An out-of-range type
        // becomes ALL and so also gets the dine circle.
        switch (vendorType) {
            case DINE:
                icon = R.drawable.vector_ic_dine_circle;
            case ALL:
                icon = R.drawable.vector_ic_dine_circle;
                break;
            case SHOP:
                icon = R.drawable.vector_ic_shop_circle;
                break;

            default:
                icon = R.drawable.vector_ic_travel_circle;
        }
        return icon;
    }


    /**
     * @param type the vendor type index
     * @return the vendor color for TextViews
     */
    public static int getColorVendorType(int type) {
        // An out-of-range type becomes ALL and gets the same colour as the default branch.
        switch (getVendorType(type)) {
            case DINE:
                return R.color.colorThemePassportDine;
            case SHOP:
                return R.color.colorThemePassportShop;
            case TRAVEL:
                return R.color.colorThemePassportTravel;
            case ALL:
            default:
                return R.color.colorThemePassportAll;
        }
    }

    /**
     * Returns ic_call for every type, because the switch assigns nothing.
     */
    public static int getVendorItemActionCallIcon(int type) {
        int icon = R.drawable.ic_call;
        switch (getVendorType(type)) {
            case SHOP:
            case ALL:
            case TRAVEL:
            default:
                break;
        }
        return icon;
    }

    /**
     * Returns ic_mapit for every type, because the switch assigns nothing.
     */
    public static int getVendorItemActionMapItIcon(int type) {
        int icon = R.drawable.ic_mapit;
        switch (getVendorType(type)) {
            case SHOP:
            case ALL:
            case TRAVEL:
            default:
                break;
        }
        return icon;
    }

    /**
     * Returns ic_heart for every type, because the switch assigns nothing.
     */
    public static int getVendorItemActionFavoriteIcon(int type) {
        int icon = R.drawable.ic_heart;
        switch (getVendorType(type)) {
            case SHOP:
            case ALL:
            case TRAVEL:
            default:
                break;
        }
        return icon;
    }

    /**
     * Returns ic_save_heart for every type, because the switch assigns nothing.
     */
    public static int getVendorItemActionFavoriteIconSelected(int type) {
        int icon = R.drawable.ic_save_heart;
        switch (getVendorType(type)) {
            case SHOP:
            case ALL:
            case TRAVEL:
            default:
                break;
        }
        return icon;
    }

    public static int getVendorItemCircleIndicator(int type) {
        int icon;

        // ALL and any out-of-range type give the all indicator.
        switch (getVendorType(type)) {
            case DINE:
                icon = R.drawable.circle_indicator_dine;
                break;
            case SHOP:
                icon = R.drawable.circle_indicator_shop;
                break;
            case TRAVEL:
                icon = R.drawable.circle_indicator_travel;
                break;
            case ALL:
            default:
                icon = R.drawable.circle_indicator_all;

        }
        return icon;
    }

    public static int getVendorItemCircleIndicatorHollow(int type) {
        int icon;

        // ALL and any out-of-range type give the hollow all indicator.
        switch (getVendorType(type)) {
            case DINE:
                icon = R.drawable.circle_indicator_hollow_dine;
                break;
            case SHOP:
                icon = R.drawable.circle_indicator_hollow_shop;
                break;
            case TRAVEL:
                icon = R.drawable.circle_indicator_hollow_travel;
                break;
            case ALL:
            default:
                icon = R.drawable.circle_indicator_hollow_all;
        }
        return icon;
    }

    public static int getVendorListThemeColor(ListThemeStateEnum themeState) {
        // FAVORITES shares the dine colour. A null themeState throws NullPointerException at the
        // switch.
        switch (themeState) {
            case DINE:
            case FAVORITES:
                return R.color.colorThemePassportDine;
            case SHOP:
                return R.color.colorThemePassportShop;
            case TRAVEL:
                return R.color.colorThemePassportTravel;
            case ALL:
            default:
                return R.color.colorThemePassportAll;
        }
    }
}
