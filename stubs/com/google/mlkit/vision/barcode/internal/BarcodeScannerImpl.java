/*
 * Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning, whose native decoder
 * cannot run here). It decodes with com.google.zxing:core: the image's luminance, turned upright
 * by its rotation, goes through MultiFormatReader for every format, with TRY_HARDER, finding every
 * code in the image. zxing's result parsers then give the value type and its typed part, as ML
 * Kit does, with these choices of the stand-in: a URI counts as TYPE_URL only for http and https
 * (ML Kit leaves other schemes as text); a contact's name parts come from its N field; a PDF417
 * code in the AAMVA layout is a driver licence; the display value is zxing's display result. The
 * decoding runs at once, on the calling thread; the Task then delivers to its listeners the list
 * (empty when no code is found) as Tasks do, on the main thread unless an executor is given.
 */
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BarcodeScannerImpl implements BarcodeScanner {
    private static final Pattern VCARD_NAME =
            Pattern.compile("(?im)^N(?:;[^:\\r\\n]*)?:([^\\r\\n]*)");
    private static final Pattern MECARD_NAME = Pattern.compile("[:;]N:([^;]*)");

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        try {
            return Tasks.forResult(scan(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() {
    }

    private static List<Barcode> scan(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance;
        Image mediaImage = image.getMediaImage();
        if (mediaImage != null && mediaImage.getFormat() == ImageFormat.YUV_420_888) {
            luminance = yPlane(mediaImage.getPlanes()[0], width, height);
        } else {
            Bitmap bitmap = image.getBitmapInternal();
            if (mediaImage != null) {
                ByteBuffer buffer = mediaImage.getPlanes()[0].getBuffer();
                buffer.rewind();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (bitmap == null) {
                    throw new IllegalArgumentException("The JPEG image cannot be decoded");
                }
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            luminance = luminance(bitmap);
        }
        int rotation = image.getRotationDegrees();
        if (rotation != 0) {
            luminance = rotate(luminance, width, height, rotation);
            if (rotation != 180) {
                int swap = width;
                width = height;
                height = swap;
            }
        }
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(binaryBitmap, hints);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            barcodes.add(toBarcode(result));
        }
        return barcodes;
    }

    /**
     * The Y plane, row by row, without the padding that its row stride may add.
     */
    private static byte[] yPlane(Image.Plane plane, int width, int height) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        byte[] out = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[row * width + col] = buffer.get(row * plane.getRowStride() + col * plane.getPixelStride());
            }
        }
        return out;
    }

    /**
     * Each pixel's luminance as zxing's RGBLuminanceSource takes it: (R + 2G + B) / 4.
     */
    private static byte[] luminance(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] out = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            out[i] = (byte) ((((pixel >> 16) & 0xff) + 2 * ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 4);
        }
        return out;
    }

    /**
     * Turns the picture clockwise by 90, 180 or 270 degrees.
     */
    private static byte[] rotate(byte[] in, int width, int height, int degrees) {
        byte[] out = new byte[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int to;
                if (degrees == 90) {
                    to = x * height + (height - 1 - y);
                } else if (degrees == 180) {
                    to = (height - 1 - y) * width + (width - 1 - x);
                } else {
                    to = (width - 1 - x) * height + y;
                }
                out[to] = in[y * width + x];
            }
        }
        return out;
    }

    private static Barcode toBarcode(Result result) {
        String raw = result.getText();
        int format = format(result.getBarcodeFormat());
        ParsedResult parsed = ResultParser.parseResult(result);
        String display = parsed.getDisplayResult();
        if (format == Barcode.FORMAT_PDF417 && raw.startsWith("@") && raw.contains("ANSI ")) {
            return new Barcode(raw, display, format, Barcode.TYPE_DRIVER_LICENSE, driverLicense(raw));
        }
        if (parsed instanceof AddressBookParsedResult) {
            return new Barcode(raw, display, format, Barcode.TYPE_CONTACT_INFO,
                    contactInfo((AddressBookParsedResult) parsed, raw));
        } else if (parsed instanceof EmailAddressParsedResult) {
            EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
            return new Barcode(raw, display, format, Barcode.TYPE_EMAIL, new Barcode.Email(
                    Barcode.Email.TYPE_UNKNOWN, first(email.getTos()), email.getSubject(),
                    email.getBody()));
        } else if (parsed instanceof TelParsedResult) {
            return new Barcode(raw, display, format, Barcode.TYPE_PHONE, new Barcode.Phone(
                    ((TelParsedResult) parsed).getNumber(), Barcode.Phone.TYPE_UNKNOWN));
        } else if (parsed instanceof SMSParsedResult) {
            SMSParsedResult sms = (SMSParsedResult) parsed;
            return new Barcode(raw, display, format, Barcode.TYPE_SMS,
                    new Barcode.Sms(sms.getBody(), first(sms.getNumbers())));
        } else if (parsed instanceof WifiParsedResult) {
            WifiParsedResult wifi = (WifiParsedResult) parsed;
            String encryption = wifi.getNetworkEncryption() == null ? ""
                    : wifi.getNetworkEncryption().toUpperCase(Locale.US);
            int type = encryption.equals("WEP") ? Barcode.WiFi.TYPE_WEP
                    : encryption.startsWith("WPA") || encryption.equals("SAE")
                            ? Barcode.WiFi.TYPE_WPA : Barcode.WiFi.TYPE_OPEN;
            return new Barcode(raw, display, format, Barcode.TYPE_WIFI,
                    new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), type));
        } else if (parsed instanceof URIParsedResult
                && ((URIParsedResult) parsed).getURI().toLowerCase(Locale.US).matches("^https?://.*")) {
            URIParsedResult uri = (URIParsedResult) parsed;
            return new Barcode(raw, display, format, Barcode.TYPE_URL,
                    new Barcode.UrlBookmark(uri.getTitle(), uri.getURI()));
        } else if (parsed instanceof GeoParsedResult) {
            GeoParsedResult geo = (GeoParsedResult) parsed;
            return new Barcode(raw, display, format, Barcode.TYPE_GEO,
                    new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude()));
        } else if (parsed instanceof CalendarParsedResult) {
            CalendarParsedResult event = (CalendarParsedResult) parsed;
            // The status is always null in this stub, while ML Kit's CalendarEvent gives the
            // event's status.
            return new Barcode(raw, display, format, Barcode.TYPE_CALENDAR_EVENT,
                    new Barcode.CalendarEvent(event.getSummary(), event.getDescription(),
                            event.getLocation(), event.getOrganizer(), null,
                            dateTime(event.getStartTimestamp()), dateTime(event.getEndTimestamp())));
        } else if (parsed instanceof ISBNParsedResult) {
            return new Barcode(raw, display, format, Barcode.TYPE_ISBN, null);
        } else if (parsed instanceof ProductParsedResult) {
            return new Barcode(raw, display, format, Barcode.TYPE_PRODUCT, null);
        }
        return new Barcode(raw, display, format, Barcode.TYPE_TEXT, null);
    }

    private static Barcode.ContactInfo contactInfo(AddressBookParsedResult contact, String raw) {
        // zxing keeps only the formatted name: the N field's parts (vCard "Last;First;Middle;
        // Prefix;Suffix", MECARD "Last,First") give the rest.
        String[] parts = new String[0];
        Matcher matcher = (raw.startsWith("MECARD:") ? MECARD_NAME : VCARD_NAME).matcher(raw);
        if (matcher.find()) {
            parts = matcher.group(1).split(raw.startsWith("MECARD:") ? "," : ";", -1);
        }
        Barcode.PersonName name = new Barcode.PersonName(first(contact.getNames()),
                contact.getPronunciation(), part(parts, 3), part(parts, 1), part(parts, 2),
                part(parts, 0), part(parts, 4));
        List<Barcode.Phone> phones = new ArrayList<>();
        String[] numbers = contact.getPhoneNumbers();
        for (int i = 0; numbers != null && i < numbers.length; i++) {
            phones.add(new Barcode.Phone(numbers[i], phoneType(at(contact.getPhoneTypes(), i))));
        }
        List<Barcode.Email> emails = new ArrayList<>();
        String[] addresses = contact.getEmails();
        for (int i = 0; addresses != null && i < addresses.length; i++) {
            emails.add(new Barcode.Email(type(at(contact.getEmailTypes(), i)), addresses[i], null,
                    null));
        }
        List<String> urls = new ArrayList<>();
        if (contact.getURLs() != null) {
            for (String url : contact.getURLs()) {
                urls.add(url);
            }
        }
        List<Barcode.Address> postal = new ArrayList<>();
        String[] lines = contact.getAddresses();
        for (int i = 0; lines != null && i < lines.length; i++) {
            postal.add(new Barcode.Address(type(at(contact.getAddressTypes(), i)),
                    new String[] {lines[i]}));
        }
        return new Barcode.ContactInfo(name, contact.getOrg(), contact.getTitle(), phones, emails,
                urls, postal);
    }

    /**
     * An AAMVA licence: a header line, then a subfile ("DL" or "ID") of lines that each start with
     * a three-letter element id.
     */
    private static Barcode.DriverLicense driverLicense(String raw) {
        Map<String, String> fields = new HashMap<>();
        String documentType = null;
        for (String line : raw.split("[\\r\\n\\u001e]+")) {
            Matcher subfile = Pattern.compile("(?:ANSI .*?)?(DL|ID)(D[A-Z]{2}.*)$").matcher(line);
            if (documentType == null && subfile.find()) {
                documentType = subfile.group(1);
                line = subfile.group(2);
            }
            if (line.length() > 3 && line.matches("^D[A-Z]{2}.*")) {
                fields.put(line.substring(0, 3), line.substring(3).trim());
            }
        }
        return new Barcode.DriverLicense(documentType, fields.get("DAC"), fields.get("DAD"),
                fields.get("DCS"), fields.get("DBC"), fields.get("DAG"), fields.get("DAI"),
                fields.get("DAJ"), fields.get("DAK"), fields.get("DAQ"), fields.get("DBD"),
                fields.get("DBA"), fields.get("DBB"), fields.get("DCG"));
    }

    private static Barcode.CalendarDateTime dateTime(long timestamp) {
        if (timestamp < 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return new Barcode.CalendarDateTime(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    private static int phoneType(String type) {
        String upper = type == null ? "" : type.toUpperCase(Locale.US);
        if (upper.contains("FAX")) {
            return Barcode.Phone.TYPE_FAX;
        } else if (upper.contains("CELL") || upper.contains("MOBILE")) {
            return Barcode.Phone.TYPE_MOBILE;
        }
        return type(type);
    }

    /**
     * WORK is 1 and HOME is 2 for phones, e-mails and addresses alike; anything else is 0.
     */
    private static int type(String type) {
        String upper = type == null ? "" : type.toUpperCase(Locale.US);
        if (upper.contains("WORK")) {
            return 1;
        } else if (upper.contains("HOME")) {
            return 2;
        }
        return 0;
    }

    private static String first(String[] values) {
        return at(values, 0);
    }

    private static String at(String[] values, int index) {
        return values != null && index < values.length ? values[index] : null;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index].trim() : null;
    }

    private static int format(BarcodeFormat format) {
        switch (format) {
            case AZTEC:
                return Barcode.FORMAT_AZTEC;
            case CODABAR:
                return Barcode.FORMAT_CODABAR;
            case CODE_39:
                return Barcode.FORMAT_CODE_39;
            case CODE_93:
                return Barcode.FORMAT_CODE_93;
            case CODE_128:
                return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX:
                return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8:
                return Barcode.FORMAT_EAN_8;
            case EAN_13:
                return Barcode.FORMAT_EAN_13;
            case ITF:
                return Barcode.FORMAT_ITF;
            case PDF_417:
                return Barcode.FORMAT_PDF417;
            case QR_CODE:
                return Barcode.FORMAT_QR_CODE;
            case UPC_A:
                return Barcode.FORMAT_UPC_A;
            case UPC_E:
                return Barcode.FORMAT_UPC_E;
            // With no format hint, MultiFormatReader also tries formats that ML Kit does not read,
            // such as RSS (GS1 DataBar) and MaxiCode, so such codes can be found in this stub and
            // come back as FORMAT_UNKNOWN.
            default:
                return Barcode.FORMAT_UNKNOWN;
        }
    }
}
