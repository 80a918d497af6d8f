// Stand-in for the measurement audience-filter protos: number and string filters, unset fields held as null.
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Number and string filters whose unset fields stay null, so their string getters can give null
 * and the string filter's list getter a null list, unlike protobuf lite getters, which give empty
 * strings and lists.
 */
public final class zzfo {
    private zzfo() {
    }

    /** Number filter: comparison type, comparand, and the min/max bounds of BETWEEN. */
    public static final class zzd {
        public enum zzb { UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN }

        private final zzb type;
        private final String value;
        private final String min;
        private final String max;

        public zzd(zzb type, String value, String min, String max) {
            this.type = type;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public zzb zza() {
            return type == null ? zzb.UNKNOWN_COMPARISON_TYPE : type;
        }

        public boolean zzh() {
            return type != null;
        }

        public boolean zzi() {
            return value != null;
        }

        public boolean zzl() {
            return min != null;
        }

        public boolean zzk() {
            return max != null;
        }

        public String zzd() {
            return value;
        }

        public String zzf() {
            return min;
        }

        public String zze() {
            return max;
        }
    }

    /** String filter: match type, expression, case sensitivity and the IN_LIST values. */
    public static final class zzf {
        public enum zzb { UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST }

        private final zzb type;
        private final String expression;
        private final boolean caseSensitive;
        private final List<String> list;

        public zzf(zzb type, String expression, boolean caseSensitive, List<String> list) {
            this.type = type;
            this.expression = expression;
            this.caseSensitive = caseSensitive;
            this.list = list;
        }

        public boolean zzj() {
            return type != null;
        }

        public zzb zzb() {
            return type == null ? zzb.UNKNOWN_MATCH_TYPE : type;
        }

        public int zza() {
            return list == null ? 0 : list.size();
        }

        public boolean zzi() {
            return expression != null;
        }

        public boolean zzg() {
            return caseSensitive;
        }

        public String zze() {
            return expression;
        }

        public List<String> zzf() {
            return list;
        }
    }
}
