/*
 * Draws each image at request time, so no image file is read from disk. serve answers only when
 * the last path segment fits. An .svg is drawn from the name that iconName finds. A .jpg under one
 * of the two folders needs a vendor whose VendorID, or MobileAdID for ads, equals the file stem,
 * and the last such vendor wins. The picture is 640 by 360, or 1080 by 360 for ads, and
 * VendorTypeID is clamped to the four colours. Other paths return false before any header is sent.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import standin.backend.BackendData.Category;
import standin.backend.BackendData.Icon;
import standin.backend.BackendData.Vendor;

/**
 * The image files the stand-in's answers name (under its assets address, which the tests route
 * here too), drawn from the data: any .svg is an icon (a ring with the first letter of the name
 * the data gives it, white for "-white" files); vendor-photos/&lt;VendorID&gt;.jpg and
 * mobile-ads/&lt;MobileAdID&gt;.jpg are pictures in the colour of the vendor's type.
 */
final class BackendAssets {

    private static final Color[] TYPE_COLORS = {new Color(0x55, 0x5F, 0x66), new Color(0xC6, 0x28, 0x28),
            new Color(0xEF, 0x8A, 0x17), new Color(0x1F, 0x78, 0xB4)};

    private final BackendData mData;

    BackendAssets(BackendData data) {
        mData = data;
    }

    /** Answers the request if its path names an image file of the data; false otherwise. */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        String stem = dot < 0 ? file : file.substring(0, dot);
        byte[] body;
        String type;
        if (file.endsWith(".svg")) {
            body = svg(stem).getBytes(StandardCharsets.UTF_8);
            type = "image/svg+xml";
        } else if (file.endsWith(".jpg") && (path.startsWith("vendor-photos/") || path.startsWith("mobile-ads/"))) {
            Vendor vendor = null;
            for (Vendor candidate : mData.Vendors) {
                int id = path.startsWith("mobile-ads/") ? candidate.MobileAdID : candidate.VendorID;
                if (stem.equals(String.valueOf(id))) {
                    vendor = candidate;
                }
            }
            if (vendor == null) {
                return false;
            }
            body = jpeg(vendor, path.startsWith("mobile-ads/") ? 1080 : 640, 360);
            type = "image/jpeg";
        } else {
            return false;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    private String svg(String stem) {
        boolean white = stem.endsWith("-white");
        String name = iconName(stem.replaceAll("-(black|white)$", ""));
        String ink = white ? "#FFFFFF" : "#333333";
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\" viewBox=\"0 0 48 48\">"
                + "<title>" + escape(name) + "</title>"
                + "<circle cx=\"24\" cy=\"24\" r=\"21\" fill=\"none\" stroke=\"" + ink + "\" stroke-width=\"3\"/>"
                + "<text x=\"24\" y=\"31\" font-size=\"20\" text-anchor=\"middle\" fill=\"" + ink + "\">"
                + escape(name.substring(0, 1).toUpperCase()) + "</text></svg>";
    }

    /** The name the data gives a filter icon "parameter-value"; other icons go by their file name. */
    private String iconName(String base) {
        int dash = base.lastIndexOf('-');
        if (dash > 0 && base.substring(dash + 1).matches("\\d+")) {
            String parameter = base.substring(0, dash);
            int value = Integer.parseInt(base.substring(dash + 1));
            for (Icon icon : mData.HomeIcons) {
                if (icon.Parameter.equals(parameter) && icon.Value == value) {
                    return icon.IconName;
                }
            }
            for (Icon icon : mData.IconFilters) {
                if (parameter.equals("iconfiltermask") && icon.Value == value) {
                    return icon.IconName;
                }
            }
            Category category = mData.category(value);
            if (parameter.equals("categoryid") && category != null) {
                return category.CategoryName;
            }
        }
        return base.isEmpty() ? "?" : base;
    }

    private static byte[] jpeg(Vendor vendor, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        Color color = TYPE_COLORS[Math.max(0, Math.min(TYPE_COLORS.length - 1, vendor.VendorTypeID))];
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(color.brighter());
        graphics.fillOval(width / 2 - height / 3, height / 6, height * 2 / 3, height * 2 / 3);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
