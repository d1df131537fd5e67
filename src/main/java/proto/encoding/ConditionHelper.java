/*
 * Supplies two shared instances that serve both as a config callback and as a byte-array function:
 * buildConfig reads ConfigHolder.ENTRIES and then returns the value of the chained call on pa.d,
 * while apply only casts its argument to byte[].
 */
package proto.encoding;

import com.google.android.gms.internal.measurement.pa;

import config.ConfigHolder;
import config.TaskCallbacks;
import kotlinx.coroutines.internal.Symbol;
import transport.Function;

import java.util.List;

public class ConditionHelper
        implements TaskCallbacks, Function {
    public static final ConditionHelper FIRST_INSTANCE =
            new ConditionHelper();
    public static final ConditionHelper SECOND_INSTANCE =
            new ConditionHelper();
    public static final Symbol CONDITION_FALSE_MARKER=new Symbol("CONDITION_FALSE");
    @Override
    public Object buildConfig() {
        List entries = ConfigHolder.ENTRIES;
        return pa.d.zza().zzn();
    }
    @Override
    public Object apply(Object bArr) {
        return (byte[]) bArr;
    }

}
