/*
 * One class implements three single-method interfaces: createStore returns a new ConfigStore,
 * readFlags returns a value obtained through pa, and zza_4 calls zzj on a resource cast to vr0.
 * Alongside these sit stateless static helpers that escape a byte sequence into printable text,
 * narrow a long to an int with a range check, map small digits, and decide whether to wrap an
 * executor in k42. Two shared instances and two Symbol markers are exposed as constants.
 */
package app.config;

import app.providers.FlagSource;

import com.google.android.gms.internal.ads.fu0;
import com.google.android.gms.internal.ads.k42;
import com.google.android.gms.internal.ads.v32;
import com.google.android.gms.internal.ads.vr0;
import com.google.android.gms.internal.ads.x32;
import com.google.android.gms.internal.ads.yy1;
import com.google.android.gms.internal.clearcut.w_2;
import com.google.android.gms.internal.measurement.pa;

import app.measurement.ConfigHolder;
import app.measurement.TaskCallbacks;

import java.util.List;
import java.util.concurrent.Executor;

import kotlinx.coroutines.internal.Symbol;

public final class SharedHelpers implements FlagSource, fu0, TaskCallbacks {
    @Override
    public Object createStore() {
        return new ConfigStore();
    }

    @Override
    public Object readFlags() {
        List flags = ConfigHolder.flags;
        return pa.d.zza().g();
    }

    /**
     * A resource that is not a vr0 fails the cast with ClassCastException.
     */
    @Override
    public void zza_4(Object resource) {
        ((vr0) resource).zzj();
    }

    public static final SharedHelpers INSTANCE_ONE = new SharedHelpers();
    public static final SharedHelpers INSTANCE_TWO = new SharedHelpers();

    /**
     * Builds escaped text one element at a time. Printable ASCII 32 to 126 passes through, and
     * control characters 7 to 13, double quote, apostrophe and backslash get backslash escapes.
     * Anything else becomes a backslash and three octal digits.
     */
    public static final String app_escapeBytes(final w_2 bytes) {
        // Sized for input that needs no escaping; longer escapes grow the builder.
        final StringBuilder res = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int c = bytes.h(i);
            switch (c) {
                case 7:
                    res.append("\\a");
                    break;
                case 8:
                    res.append("\\b");
                    break;
                case 9:
                    res.append("\\t");
                    break;
                case 10:
                    res.append("\\n");
                    break;
                case 11:
                    res.append("\\v");
                    break;
                case 12:
                    res.append("\\f");
                    break;
                case 13:
                    res.append("\\r");
                    break;
                case 34:
                    res.append("\\\"");
                    break;
                case 39:
                    res.append("\\'");
                    break;
                case 92:
                    res.append("\\\\");
                    break;
                default:
                    if (32 <= c && c <= 126) {
                        res.append((char) c);
                    } else {
                        // Non-printable values become a three-digit octal escape.
                        res.append('\\');
                        // The top digit masks to two bits, so the three digits cover 0 to 255. For
                        // example, 200 gives 3, 1 and 0 and is written as backslash 310.
                        res.append((char) ('0' + ((c >>> 6) & 3)));
                        res.append((char) ('0' + ((c >>> 3) & 7)));
                        res.append((char) ('0' + ((c) & 7)));
                    }
            }
        }
        return res.toString();
    }

    public static final int toIntChecked(final long value) {
        final int result = (int) value;
        // The cast keeps only the low 32 bits, so a mismatch means the long was outside int range.
        // For example, 2147483648 casts to -2147483648 and throws.
        if (result != value) {
            throw new IllegalArgumentException(yy1.c("Out of range: %s", value));
        } else {
            return result;
        }
    }

    // Maps 0..8 to 1..9 and anything else to 0.
    public static int plusOne(int j) {
        switch (j) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }

    public static final Symbol REMOVED_TASK_MARKER = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY_MARKER = new Symbol("CLOSED_EMPTY");

    public static Executor wrapExecutor(final Executor same, final x32 dr) {
        // Dereferences the executor first, so a null argument throws NullPointerException before
        // the branch.
        same.getClass();
        if (same == v32.INSTANCE) {
            return same;
        } else {
            return new k42(same, dr);
        }
    }

}
