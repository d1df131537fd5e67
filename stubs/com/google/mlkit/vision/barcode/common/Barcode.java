/*
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, whose native decoder cannot
 * run here): a decoded code's raw value, display value and format.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;
    private final String displayValue;
    private final int format;

    public Barcode(String rawValue, String displayValue, int format) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.format = format;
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
