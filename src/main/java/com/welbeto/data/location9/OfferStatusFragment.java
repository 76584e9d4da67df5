/*
 * Models a GraphQL fragment on OfferStatus as immutable value objects that can be read from an
 * Apollo ResponseReader and written back through a ResponseWriter. OfferStatusFragmentMapper reads
 * the top-level fields and hands limitDetails to LimitDetailsMapper, which hands each of its four
 * optional sub-objects to that type's own mapper. Each class pairs a static FIELDS array with a
 * marshaller and a mapper that address fields by index, so the array order, the write order and
 * the read order must stay aligned. Instances never change after construction, so toString and
 * hashCode are computed once and cached in volatile fields. Required strings are null-checked in
 * constructors, and equals and hashCode rely on that.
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

public class OfferStatusFragment {
  /**
   * GraphQL text of the fragment. Its selections mirror the FIELDS arrays of this class and its
   * nested classes, so adding a selection here also needs a ResponseField, a constructor
   * parameter, a marshal step and a read step in the matching class.
   */
  public static final String FRAGMENT_DEFINITION = "fragment OfferStatusFragment on OfferStatus {\n"
      + "  __typename\n"
      + "  redeemable\n"
      + "  reason\n"
      + "  limitDetails {\n"
      + "    __typename\n"
      + "    perProfile {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      priority\n"
      + "    }\n"
      + "    perProfilePerWindow {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      granularity\n"
      + "      resetsIn\n"
      + "      priority\n"
      + "    }\n"
      + "    global {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      priority\n"
      + "    }\n"
      + "    globalPerWindow {\n"
      + "      __typename\n"
      + "      total\n"
      + "      used\n"
      + "      granularity\n"
      + "      resetsIn\n"
      + "      priority\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Each entry gives the response name, field name, no arguments, the optional flag and no
   * conditions. Only reason and limitDetails are marked optional, which matches the constructor
   * null-checking only __typename. Indices 0 to 3 are used directly by the marshaller and the
   * mapper.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("redeemable", "redeemable", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("limitDetails", "limitDetails", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Type names this fragment applies to. The list is wrapped unmodifiable so callers cannot alter
   * the shared static instance.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "OfferStatus"
  ));

  /**
   * Cached toString text, null until the first call. It stays valid for the object's lifetime
   * because every field is final.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash, so the hash value alone cannot mark "not
   * yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public final String __typename;

  public final boolean redeemable;

  public final String reason;

  public final LimitDetails limitDetails;

  /**
   * __typename must be non-null or construction fails with the given message. reason and
   * limitDetails may be null because their response fields are optional.
   */
  public OfferStatusFragment(String __typename, boolean redeemable,
      String reason, LimitDetails limitDetails) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.redeemable = redeemable;
    this.reason = reason;
    this.limitDetails = limitDetails;
  }

  public String __typename() {
    return this.__typename;
  }

  public boolean redeemable() {
    return this.redeemable;
  }

  public String reason() {
    return this.reason;
  }

  public LimitDetails limitDetails() {
    return this.limitDetails;
  }

  /**
   * Returns a new marshaller on each call. It captures this instance and writes the fields in
   * FIELDS index order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeBoolean(FIELDS[1], redeemable);
        writer.writeString(FIELDS[2], reason);
        // A null limitDetails is written as a null object instead of calling its marshaller, which
        // would otherwise throw on the null reference.
        writer.writeObject(FIELDS[3], limitDetails != null ? limitDetails.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Threads racing here may each build the string. They produce equal text, so whichever write
    // lands last leaves the same result. Nested objects add their own cached toString output.
    if ($toString == null) {
      $toString = "OfferStatusFragment{"
        + "__typename=" + __typename + ", "
        + "redeemable=" + redeemable + ", "
        + "reason=" + reason + ", "
        + "limitDetails=" + limitDetails
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to return false. An instance
    // of a subclass with equal fields also compares equal.
    if (o instanceof OfferStatusFragment) {
      OfferStatusFragment that = (OfferStatusFragment) o;
      // __typename is compared without a null guard because the constructor rejects null. The
      // optional fields use null-aware comparison, so two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && this.redeemable == that.redeemable
       && ((this.reason == null) ? (that.reason == null) : this.reason.equals(that.reason))
       && ((this.limitDetails == null) ? (that.limitDetails == null) : this.limitDetails.equals(that.limitDetails));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, before each field, multiplies by 1000003 and then XORs in that field's
    // hash. int overflow simply wraps. For example, redeemable adds Boolean.hashCode, which is
    // 1231 for true and 1237 for false. A null reason or limitDetails adds 0, so null fields still
    // hash consistently with equals.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(redeemable).hashCode();
      h *= 1000003;
      h ^= (reason == null) ? 0 : reason.hashCode();
      h *= 1000003;
      h ^= (limitDetails == null) ? 0 : limitDetails.hashCode();
      // The hash is stored before the volatile flag is set. A thread that reads the flag as true
      // therefore also sees the finished hash, never a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Groups four optional limit objects. Any of them may be null when the response omits it or
   * holds null, and every consumer here checks for that.
   */
  public static class LimitDetails {
    /**
     * Index 0 is the required __typename, and indices 1 to 4 are optional objects. The marshaller
     * and the mapper both depend on this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("perProfile", "perProfile", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("perProfilePerWindow", "perProfilePerWindow", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("global", "global", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("globalPerWindow", "globalPerWindow", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final PerProfile perProfile;

    public final PerProfilePerWindow perProfilePerWindow;

    public final Global global;

    public final GlobalPerWindow globalPerWindow;

    /**
     * Only __typename is checked. The four sub-objects are stored as given, null included.
     */
    public LimitDetails(String __typename, PerProfile perProfile,
        PerProfilePerWindow perProfilePerWindow, Global global,
        GlobalPerWindow globalPerWindow) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.perProfile = perProfile;
      this.perProfilePerWindow = perProfilePerWindow;
      this.global = global;
      this.globalPerWindow = globalPerWindow;
    }

    public String __typename() {
      return this.__typename;
    }

    public PerProfile perProfile() {
      return this.perProfile;
    }

    public PerProfilePerWindow perProfilePerWindow() {
      return this.perProfilePerWindow;
    }

    public Global global() {
      return this.global;
    }

    public GlobalPerWindow globalPerWindow() {
      return this.globalPerWindow;
    }

    /**
     * Writes __typename and then each sub-object through its own marshaller. Absent sub-objects
     * are written as null objects.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses LimitDetails.FIELDS, not the outer array, because the nested class's own static
          // FIELDS hides the outer one here.
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], perProfile != null ? perProfile.marshaller() : null);
          writer.writeObject(FIELDS[2], perProfilePerWindow != null ? perProfilePerWindow.marshaller() : null);
          writer.writeObject(FIELDS[3], global != null ? global.marshaller() : null);
          writer.writeObject(FIELDS[4], globalPerWindow != null ? globalPerWindow.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The text of each sub-object comes from its own toString, which prints "null" for an
        // absent one.
        $toString = "LimitDetails{"
          + "__typename=" + __typename + ", "
          + "perProfile=" + perProfile + ", "
          + "perProfilePerWindow=" + perProfilePerWindow + ", "
          + "global=" + global + ", "
          + "globalPerWindow=" + globalPerWindow
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LimitDetails) {
        LimitDetails that = (LimitDetails) o;
        // Each optional sub-object is compared null-aware. Nested equals compares field values, so
        // structurally equal trees compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.perProfile == null) ? (that.perProfile == null) : this.perProfile.equals(that.perProfile))
         && ((this.perProfilePerWindow == null) ? (that.perProfilePerWindow == null) : this.perProfilePerWindow.equals(that.perProfilePerWindow))
         && ((this.global == null) ? (that.global == null) : this.global.equals(that.global))
         && ((this.globalPerWindow == null) ? (that.globalPerWindow == null) : this.globalPerWindow.equals(that.globalPerWindow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as the outer class. Each non-null sub-object adds
      // its own cached hashCode, and a null one adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (perProfile == null) ? 0 : perProfile.hashCode();
        h *= 1000003;
        h ^= (perProfilePerWindow == null) ? 0 : perProfilePerWindow.hashCode();
        h *= 1000003;
        h ^= (global == null) ? 0 : global.hashCode();
        h *= 1000003;
        h ^= (globalPerWindow == null) ? 0 : globalPerWindow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per sub-object. Each is created once with this mapper and reused on
     * every map call.
     */
    public static final class LimitDetailsMapper implements ResponseFieldMapper<LimitDetails> {
      public final PerProfile.PerProfileMapper perProfileMapper = new PerProfile.PerProfileMapper();

      public final PerProfilePerWindow.PerProfilePerWindowMapper perProfilePerWindowMapper = new PerProfilePerWindow.PerProfilePerWindowMapper();

      public final Global.GlobalMapper globalMapper = new Global.GlobalMapper();

      public final GlobalPerWindow.GlobalPerWindowMapper globalPerWindowMapper = new GlobalPerWindow.GlobalPerWindowMapper();

      @Override
      public LimitDetails map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readObject is given an ObjectReader that passes the nested reader to the child mapper.
        // Its result is stored as returned, so it may be null for this optional field.
        final PerProfile perProfile = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PerProfile>() {
          @Override
          public PerProfile read(ResponseReader reader) {
            return perProfileMapper.map(reader);
          }
        });
        final PerProfilePerWindow perProfilePerWindow = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PerProfilePerWindow>() {
          @Override
          public PerProfilePerWindow read(ResponseReader reader) {
            return perProfilePerWindowMapper.map(reader);
          }
        });
        final Global global = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Global>() {
          @Override
          public Global read(ResponseReader reader) {
            return globalMapper.map(reader);
          }
        });
        final GlobalPerWindow globalPerWindow = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<GlobalPerWindow>() {
          @Override
          public GlobalPerWindow read(ResponseReader reader) {
            return globalPerWindowMapper.map(reader);
          }
        });
        // The constructor's check on __typename applies here, so a null __typename read from the
        // response fails at this point.
        return new LimitDetails(__typename, perProfile, perProfilePerWindow, global, globalPerWindow);
      }
    }
  }

  /**
   * Holds plain counters for one limit. All four fields are required, and the ints are stored
   * without any range or consistency check between total and used.
   */
  public static class PerProfile {
    /**
     * All four entries are non-optional, and indices 0 to 3 are shared by the marshaller and the
     * mapper.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("used", "used", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("priority", "priority", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final int total;

    public final int used;

    public final int priority;

    /**
     * Only __typename can be null-checked, since the remaining parameters are primitive ints.
     */
    public PerProfile(String __typename, int total, int used, int priority) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total = total;
      this.used = used;
      this.priority = priority;
    }

    public String __typename() {
      return this.__typename;
    }

    public int total() {
      return this.total;
    }

    public int used() {
      return this.used;
    }

    public int priority() {
      return this.priority;
    }

    /**
     * Writes the four fields in FIELDS order, each with the writer method that matches its
     * declared type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], total);
          writer.writeInt(FIELDS[2], used);
          writer.writeInt(FIELDS[3], priority);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PerProfile{"
          + "__typename=" + __typename + ", "
          + "total=" + total + ", "
          + "used=" + used + ", "
          + "priority=" + priority
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerProfile) {
        PerProfile that = (PerProfile) o;
        // The int fields are compared with ==, and __typename is compared with equals because the
        // constructor rejects null.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.used == that.used
         && this.priority == that.priority;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The ints are XORed in directly, so each needs no hashCode call. Trace: h goes from 1 to
      // 1000003 after the first multiply, then takes in __typename's hash, and each later field is
      // folded in after another multiply by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        h ^= used;
        h *= 1000003;
        h ^= priority;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the fields in index order and passes them straight to the
     * constructor.
     */
    public static final class PerProfileMapper implements ResponseFieldMapper<PerProfile> {
      @Override
      public PerProfile map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int total = reader.readInt(FIELDS[1]);
        final int used = reader.readInt(FIELDS[2]);
        final int priority = reader.readInt(FIELDS[3]);
        return new PerProfile(__typename, total, used, priority);
      }
    }
  }

  /**
   * Like PerProfile, but adds granularity and resetsIn. Both are required, and granularity is the
   * second string that the constructor null-checks.
   */
  public static class PerProfilePerWindow {
    /**
     * Six non-optional entries. granularity is at index 3 and resetsIn at index 4, between used
     * and priority.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("used", "used", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("granularity", "granularity", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("resetsIn", "resetsIn", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("priority", "priority", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final int total;

    public final int used;

    public final String granularity;

    public final int resetsIn;

    public final int priority;

    /**
     * Rejects a null __typename or a null granularity. equals and hashCode call methods on both
     * strings without guarding against null.
     */
    public PerProfilePerWindow(String __typename, int total, int used,
        String granularity, int resetsIn, int priority) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total = total;
      this.used = used;
      this.granularity = Utils.checkNotNull(granularity, "granularity == null");
      this.resetsIn = resetsIn;
      this.priority = priority;
    }

    public String __typename() {
      return this.__typename;
    }

    public int total() {
      return this.total;
    }

    public int used() {
      return this.used;
    }

    public String granularity() {
      return this.granularity;
    }

    public int resetsIn() {
      return this.resetsIn;
    }

    public int priority() {
      return this.priority;
    }

    /**
     * Writes the six fields in FIELDS order. granularity goes through writeString, and the rest
     * are ints apart from __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], total);
          writer.writeInt(FIELDS[2], used);
          writer.writeString(FIELDS[3], granularity);
          writer.writeInt(FIELDS[4], resetsIn);
          writer.writeInt(FIELDS[5], priority);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PerProfilePerWindow{"
          + "__typename=" + __typename + ", "
          + "total=" + total + ", "
          + "used=" + used + ", "
          + "granularity=" + granularity + ", "
          + "resetsIn=" + resetsIn + ", "
          + "priority=" + priority
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerProfilePerWindow) {
        PerProfilePerWindow that = (PerProfilePerWindow) o;
        // granularity.equals needs no null guard because of the constructor check.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.used == that.used
         && this.granularity.equals(that.granularity)
         && this.resetsIn == that.resetsIn
         && this.priority == that.priority;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as PerProfile, with granularity.hashCode folded in at its position in field
      // order. Reordering these steps changes hash values but not equality.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        h ^= used;
        h *= 1000003;
        h ^= granularity.hashCode();
        h *= 1000003;
        h ^= resetsIn;
        h *= 1000003;
        h ^= priority;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in index order and builds the object. A null granularity in the
     * response fails in the constructor.
     */
    public static final class PerProfilePerWindowMapper implements ResponseFieldMapper<PerProfilePerWindow> {
      @Override
      public PerProfilePerWindow map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int total = reader.readInt(FIELDS[1]);
        final int used = reader.readInt(FIELDS[2]);
        final String granularity = reader.readString(FIELDS[3]);
        final int resetsIn = reader.readInt(FIELDS[4]);
        final int priority = reader.readInt(FIELDS[5]);
        return new PerProfilePerWindow(__typename, total, used, granularity, resetsIn, priority);
      }
    }
  }

  /**
   * Has the same shape as PerProfile but is a separate class. The instanceof check in equals means
   * a Global never equals a PerProfile, even with identical values.
   */
  public static class Global {
    /**
     * Indices 0 to 3 are the non-optional fields, in the order used by the marshaller and the
     * mapper.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("used", "used", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("priority", "priority", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final int total;

    public final int used;

    public final int priority;

    /**
     * Only __typename is checked. The counter ints are stored as given.
     */
    public Global(String __typename, int total, int used, int priority) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total = total;
      this.used = used;
      this.priority = priority;
    }

    public String __typename() {
      return this.__typename;
    }

    public int total() {
      return this.total;
    }

    public int used() {
      return this.used;
    }

    public int priority() {
      return this.priority;
    }

    /**
     * Writes the four fields in FIELDS order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], total);
          writer.writeInt(FIELDS[2], used);
          writer.writeInt(FIELDS[3], priority);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Global{"
          + "__typename=" + __typename + ", "
          + "total=" + total + ", "
          + "used=" + used + ", "
          + "priority=" + priority
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Global) {
        Global that = (Global) o;
        // Compares the primitives with == and the non-null __typename with equals.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.used == that.used
         && this.priority == that.priority;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as PerProfile, memoized behind the volatile flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        h ^= used;
        h *= 1000003;
        h ^= priority;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the fields by index and constructs a Global.
     */
    public static final class GlobalMapper implements ResponseFieldMapper<Global> {
      @Override
      public Global map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int total = reader.readInt(FIELDS[1]);
        final int used = reader.readInt(FIELDS[2]);
        final int priority = reader.readInt(FIELDS[3]);
        return new Global(__typename, total, used, priority);
      }
    }
  }

  /**
   * Has the same shape as PerProfilePerWindow but is a separate class that the instanceof check
   * keeps distinct in equals.
   */
  public static class GlobalPerWindow {
    /**
     * Six non-optional entries, in the same index order as PerProfilePerWindow.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("used", "used", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("granularity", "granularity", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("resetsIn", "resetsIn", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("priority", "priority", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final int total;

    public final int used;

    public final String granularity;

    public final int resetsIn;

    public final int priority;

    /**
     * Rejects a null __typename or a null granularity, which equals and hashCode depend on.
     */
    public GlobalPerWindow(String __typename, int total, int used,
        String granularity, int resetsIn, int priority) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total = total;
      this.used = used;
      this.granularity = Utils.checkNotNull(granularity, "granularity == null");
      this.resetsIn = resetsIn;
      this.priority = priority;
    }

    public String __typename() {
      return this.__typename;
    }

    public int total() {
      return this.total;
    }

    public int used() {
      return this.used;
    }

    public String granularity() {
      return this.granularity;
    }

    public int resetsIn() {
      return this.resetsIn;
    }

    public int priority() {
      return this.priority;
    }

    /**
     * Writes the six fields in FIELDS order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], total);
          writer.writeInt(FIELDS[2], used);
          writer.writeString(FIELDS[3], granularity);
          writer.writeInt(FIELDS[4], resetsIn);
          writer.writeInt(FIELDS[5], priority);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GlobalPerWindow{"
          + "__typename=" + __typename + ", "
          + "total=" + total + ", "
          + "used=" + used + ", "
          + "granularity=" + granularity + ", "
          + "resetsIn=" + resetsIn + ", "
          + "priority=" + priority
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GlobalPerWindow) {
        GlobalPerWindow that = (GlobalPerWindow) o;
        // Compares all six fields. The two strings are compared without a guard because both are
        // null-checked at construction.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.used == that.used
         && this.granularity.equals(that.granularity)
         && this.resetsIn == that.resetsIn
         && this.priority == that.priority;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in the six fields in declaration order, seeded at 1 and multiplied by 1000003 before
      // each one.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        h ^= used;
        h *= 1000003;
        h ^= granularity.hashCode();
        h *= 1000003;
        h ^= resetsIn;
        h *= 1000003;
        h ^= priority;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in index order. A missing granularity surfaces as a constructor
     * failure.
     */
    public static final class GlobalPerWindowMapper implements ResponseFieldMapper<GlobalPerWindow> {
      @Override
      public GlobalPerWindow map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int total = reader.readInt(FIELDS[1]);
        final int used = reader.readInt(FIELDS[2]);
        final String granularity = reader.readString(FIELDS[3]);
        final int resetsIn = reader.readInt(FIELDS[4]);
        final int priority = reader.readInt(FIELDS[5]);
        return new GlobalPerWindow(__typename, total, used, granularity, resetsIn, priority);
      }
    }
  }

  /**
   * Entry point for turning a response into an OfferStatusFragment. It owns one
   * LimitDetailsMapper, which in turn owns the four leaf mappers.
   */
  public static final class OfferStatusFragmentMapper implements ResponseFieldMapper<OfferStatusFragment> {
    public final LimitDetails.LimitDetailsMapper limitDetailsMapper = new LimitDetails.LimitDetailsMapper();

    @Override
    public OfferStatusFragment map(ResponseReader reader) {
      // Reads __typename, redeemable, reason and then limitDetails, following the index order of
      // the outer FIELDS array.
      final String __typename = reader.readString(FIELDS[0]);
      final boolean redeemable = reader.readBoolean(FIELDS[1]);
      final String reason = reader.readString(FIELDS[2]);
      // The nested reader goes to the shared limitDetailsMapper. Whatever readObject returns, null
      // included, is passed to the constructor, which accepts a null limitDetails.
      final LimitDetails limitDetails = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<LimitDetails>() {
        @Override
        public LimitDetails read(ResponseReader reader) {
          return limitDetailsMapper.map(reader);
        }
      });
      return new OfferStatusFragment(__typename, redeemable, reason, limitDetails);
    }
  }
}
