/*
 * Holds the action and progress details of an offer state read from a GraphQL response, and writes
 * them back. OfferStateMetaFragmentMapper reads the six FIELDS entries in order and passes them to
 * the constructor, while marshaller writes them out by the same indices. Only the type name is
 * required; every other value may be null, and equals, hashCode and toString treat null as an
 * ordinary value. toString and hashCode are computed once and cached.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferStateMetaFragment {
    /**
     * Fragment text matching FIELDS entry for entry; the offer list item fragment spreads it
     * inside stateMeta.
     */
    public static final String fragmentDefinition = "fragment OfferStateMetaFragment on OfferStateMeta {\n" +
            "  __typename\n" +
            "  actionTarget\n" +
            "  actionType\n" +
            "  stateType\n" +
            "  progressCurrent\n" +
            "  progressTotal\n" +
            "}";
    /**
     * Every entry after __typename is flagged optional, which is why the constructor checks only
     * typename. The marshaller and the mapper use these indices directly, so the order must stay
     * in step with both.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("actionTarget", "actionTarget", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("actionType", "actionType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("stateType", "stateType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("progressCurrent", "progressCurrent", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("progressTotal", "progressTotal", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] { "OfferStateMeta" }));

    public final String typename;

    public final String actionTarget;

    public final String actionType;

    public final String stateType;

    /**
     * Boxed Integer, so a missing progress value can be held as null instead of 0; progressTotal
     * is the same.
     */
    public final Integer progressCurrent;

    public final Integer progressTotal;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfferStateMetaFragment(String typename, String actionTarget, String actionType, String stateType,
                                  Integer progressCurrent, Integer progressTotal) {
        // Only the type name is checked; the other five arguments are kept as given, null
        // included.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.actionTarget = actionTarget;
        this.actionType = actionType;
        this.stateType = stateType;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
    }

    public String getTypename() {
        return this.typename;
    }

    public String getActionTarget() {
        return this.actionTarget;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getStateType() {
        return this.stateType;
    }

    public Integer getProgressCurrent() {
        return this.progressCurrent;
    }

    public Integer getProgressTotal() {
        return this.progressTotal;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Writes the six fields in FIELDS order, passing nulls for absent optional values
                // straight to the writer.
                writer.writeString(OfferStateMetaFragment.FIELDS[0], OfferStateMetaFragment.this.typename);
                writer.writeString(OfferStateMetaFragment.FIELDS[1], OfferStateMetaFragment.this.actionTarget);
                writer.writeString(OfferStateMetaFragment.FIELDS[2], OfferStateMetaFragment.this.actionType);
                writer.writeString(OfferStateMetaFragment.FIELDS[3], OfferStateMetaFragment.this.stateType);
                writer.writeInt(OfferStateMetaFragment.FIELDS[4], OfferStateMetaFragment.this.progressCurrent);
                writer.writeInt(OfferStateMetaFragment.FIELDS[5], OfferStateMetaFragment.this.progressTotal);
            }
        };
    }

    public String toString() {
        if (this.$toString == null)
            this.$toString = "OfferStateMetaFragment{__typename=" + this.typename + ", actionTarget=" + this.actionTarget + ", actionType=" + this.actionType + ", stateType=" + this.stateType + ", progressCurrent=" + this.progressCurrent + ", progressTotal=" + this.progressTotal + "}";
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof OfferStateMetaFragment) {
            OfferStateMetaFragment that = (OfferStateMetaFragment)o;
            // Each nullable field is compared null-safely: two nulls count as equal, and a null
            // never equals a present value.
            return (this.typename.equals(that.typename) && ((this.actionTarget == null) ? (that.actionTarget == null) : this.actionTarget.equals(that.actionTarget)) && ((this.actionType == null) ? (that.actionType == null) : this.actionType.equals(that.actionType)) && ((this.stateType == null) ? (that.stateType == null) : this.stateType.equals(that.stateType)) && ((this.progressCurrent == null) ? (that.progressCurrent == null) : this.progressCurrent.equals(that.progressCurrent)) && ((this.progressTotal == null) ? (that.progressTotal == null) : this.progressTotal.equals(that.progressTotal)));
        }
        return false;
    }

    /**
     * Same 1000003 multiply-and-XOR scheme as the other response types, with 0 for each null
     * field. Because Integer.valueOf(0).hashCode() is also 0, a null progressCurrent and a
     * progressCurrent of 0 give the same hash, while equals still tells them apart.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= (this.actionTarget == null) ? 0 : this.actionTarget.hashCode();
            h *= 1000003;
            h ^= (this.actionType == null) ? 0 : this.actionType.hashCode();
            h *= 1000003;
            h ^= (this.stateType == null) ? 0 : this.stateType.hashCode();
            h *= 1000003;
            h ^= (this.progressCurrent == null) ? 0 : this.progressCurrent.hashCode();
            h *= 1000003;
            h ^= (this.progressTotal == null) ? 0 : this.progressTotal.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Reads positionally from the reader for the current object; the offer fragment's
     * FragmentsMapper calls it with the stateMeta object's reader, so these keys come from that
     * object.
     */
    public static final class OfferStateMetaFragmentMapper implements ResponseFieldMapper<OfferStateMetaFragment> {
        public OfferStateMetaFragment map(ResponseReader reader) {
            final String typename = reader.readString(OfferStateMetaFragment.FIELDS[0]);
            final String actionTarget = reader.readString(OfferStateMetaFragment.FIELDS[1]);
            final String actionType = reader.readString(OfferStateMetaFragment.FIELDS[2]);
            final String stateType = reader.readString(OfferStateMetaFragment.FIELDS[3]);
            // The results are stored as Integer and never unboxed here, so a null progress value
            // reaches the constructor unchanged.
            final Integer progressCurrent = reader.readInt(OfferStateMetaFragment.FIELDS[4]);
            final Integer progressTotal = reader.readInt(OfferStateMetaFragment.FIELDS[5]);
            return new OfferStateMetaFragment(typename, actionTarget, actionType, stateType, progressCurrent, progressTotal);
        }
    }
}
