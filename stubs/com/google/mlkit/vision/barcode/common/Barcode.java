/*
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, whose native decoder cannot
 * run here): a decoded code's raw value, display value, format, value type, and the typed part
 * for that value type (contact, e-mail, phone, SMS, Wi-Fi, URL, geo point, calendar event or
 * driver licence; null for the other types).
 */
package com.google.mlkit.vision.barcode.common;

import java.util.List;

/**
 * Barcodes built here carry no bounding box, corner points or raw bytes, which ML Kit's Barcode
 * also gives.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;
    public static final int TYPE_DRIVER_LICENSE = 12;

    private final String rawValue;
    private final String displayValue;
    private final int format;
    private final int valueType;
    private final Object typedValue;

    /**
     * ML Kit's Barcode has no public constructor, while this stub has public ones so that its
     * scanner can build results.
     */
    public Barcode(String rawValue, String displayValue, int format) {
        this(rawValue, displayValue, format, TYPE_UNKNOWN, null);
    }

    /**
     * typedValue is the part for valueType: a ContactInfo, Email, Phone, Sms, WiFi, UrlBookmark,
     * GeoPoint, CalendarEvent or DriverLicense, or null.
     */
    public Barcode(String rawValue, String displayValue, int format, int valueType,
            Object typedValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.format = format;
        this.valueType = valueType;
        this.typedValue = typedValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public ContactInfo getContactInfo() {
        return valueType == TYPE_CONTACT_INFO ? (ContactInfo) typedValue : null;
    }

    public Email getEmail() {
        return valueType == TYPE_EMAIL ? (Email) typedValue : null;
    }

    public Phone getPhone() {
        return valueType == TYPE_PHONE ? (Phone) typedValue : null;
    }

    public Sms getSms() {
        return valueType == TYPE_SMS ? (Sms) typedValue : null;
    }

    public WiFi getWifi() {
        return valueType == TYPE_WIFI ? (WiFi) typedValue : null;
    }

    public UrlBookmark getUrl() {
        return valueType == TYPE_URL ? (UrlBookmark) typedValue : null;
    }

    public GeoPoint getGeoPoint() {
        return valueType == TYPE_GEO ? (GeoPoint) typedValue : null;
    }

    public CalendarEvent getCalendarEvent() {
        return valueType == TYPE_CALENDAR_EVENT ? (CalendarEvent) typedValue : null;
    }

    public DriverLicense getDriverLicense() {
        return valueType == TYPE_DRIVER_LICENSE ? (DriverLicense) typedValue : null;
    }

    public static class PersonName {
        private final String formattedName;
        private final String pronunciation;
        private final String prefix;
        private final String first;
        private final String middle;
        private final String last;
        private final String suffix;

        public PersonName(String formattedName, String pronunciation, String prefix, String first,
                String middle, String last, String suffix) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.prefix = prefix;
            this.first = first;
            this.middle = middle;
            this.last = last;
            this.suffix = suffix;
        }

        public String getFormattedName() {
            return formattedName;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getFirst() {
            return first;
        }

        public String getMiddle() {
            return middle;
        }

        public String getLast() {
            return last;
        }

        public String getSuffix() {
            return suffix;
        }
    }

    public static class ContactInfo {
        private final PersonName name;
        private final String organization;
        private final String title;
        private final List<Phone> phones;
        private final List<Email> emails;
        private final List<String> urls;
        private final List<Address> addresses;

        public ContactInfo(PersonName name, String organization, String title, List<Phone> phones,
                List<Email> emails, List<String> urls, List<Address> addresses) {
            this.name = name;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public String getTitle() {
            return title;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public List<String> getUrls() {
            return urls;
        }

        public List<Address> getAddresses() {
            return addresses;
        }
    }

    public static class Address {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;

        private final int type;
        private final String[] addressLines;

        public Address(int type, String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }

        public int getType() {
            return type;
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class Email {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;

        private final int type;
        private final String address;
        private final String subject;
        private final String body;

        public Email(int type, String address, String subject, String body) {
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;

        private final String number;
        private final int type;

        public Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }
    }

    public static class Sms {
        private final String message;
        private final String phoneNumber;

        public Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        private final String ssid;
        private final String password;
        private final int encryptionType;

        public WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class CalendarEvent {
        private final String summary;
        private final String description;
        private final String location;
        private final String organizer;
        private final String status;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        public CalendarEvent(String summary, String description, String location, String organizer,
                String status, CalendarDateTime start, CalendarDateTime end) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.organizer = organizer;
            this.status = status;
            this.start = start;
            this.end = end;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getStatus() {
            return status;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    public static class DriverLicense {
        private final String documentType;
        private final String firstName;
        private final String middleName;
        private final String lastName;
        private final String gender;
        private final String addressStreet;
        private final String addressCity;
        private final String addressState;
        private final String addressZip;
        private final String licenseNumber;
        private final String issueDate;
        private final String expiryDate;
        private final String birthDate;
        private final String issuingCountry;

        public DriverLicense(String documentType, String firstName, String middleName,
                String lastName, String gender, String addressStreet, String addressCity,
                String addressState, String addressZip, String licenseNumber, String issueDate,
                String expiryDate, String birthDate, String issuingCountry) {
            this.documentType = documentType;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.gender = gender;
            this.addressStreet = addressStreet;
            this.addressCity = addressCity;
            this.addressState = addressState;
            this.addressZip = addressZip;
            this.licenseNumber = licenseNumber;
            this.issueDate = issueDate;
            this.expiryDate = expiryDate;
            this.birthDate = birthDate;
            this.issuingCountry = issuingCountry;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getGender() {
            return gender;
        }

        public String getAddressStreet() {
            return addressStreet;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressState() {
            return addressState;
        }

        public String getAddressZip() {
            return addressZip;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getIssuingCountry() {
            return issuingCountry;
        }
    }

    /**
     * Holds only the date, hour and minute, while ML Kit's CalendarDateTime also gives the
     * seconds, whether the time is UTC, and the raw value.
     */
    public static class CalendarDateTime {
        private final int year;
        private final int month;
        private final int day;
        private final int hours;
        private final int minutes;

        public CalendarDateTime(int year, int month, int day, int hours, int minutes) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }
    }
}
