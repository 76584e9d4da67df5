/*
 * Holds one GraphQL OfferState result, with its selected fields, as final fields, and converts it
 * to and from the Apollo reader and writer APIs. Reading starts in RedeemStateFragmentMapper.map,
 * which reads the scalar fields through the shared fields array, then hands meta to MetaMapper and
 * each transitions element to TransitionMapper. Those mappers read __typename and then use
 * readConditional to build a fragments holder around one spread fragment. Writing mirrors this
 * path: marshaller() writes the same descriptors in the same order and calls each nested type's
 * marshaller. equals, hashCode and toString compare and print every field, and cache their hash
 * and string after the first call.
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

public class RedeemStateFragment {
  /**
   * Query text for this fragment; the selected fields match the fields array below by name, and
   * meta and transitions spread other fragments whose query text is not part of this string.
   */
  public static final String queryDocument = "fragment RedeemStateFragment on OfferState {\n"
          + "  __typename\n"
          + "  name\n"
          + "  type\n"
          + "  expiresIn\n"
          + "  unfrozenIn\n"
          + "  refreshInterval\n"
          + "  meta {\n"
          + "    __typename\n"
          + "    ...OfferStateMetaFragment\n"
          + "  }\n"
          + "  transitions {\n"
          + "    __typename\n"
          + "    ...OfferStateTransitionFragment\n"
          + "  }\n"
          + "}";

  /**
   * Both the mapper and the marshaller address these descriptors by index 0 to 7, so changing the
   * order here changes what both read and write. The boolean argument marks a field optional: only
   * expiresIn and unfrozenIn are true, which is why those two are held as Integer while
   * refreshInterval is a primitive int.
   */
  public static final ResponseField[] fields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("expiresIn", "expiresIn", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("unfrozenIn", "unfrozenIn", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("refreshInterval", "refreshInterval", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forObject("meta", "meta", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forList("transitions", "transitions", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Only OfferState is listed as a type name this fragment applies to.
   */
  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "OfferState"));

  public final String typename;

  public final String name;

  public final String type;

  public final Integer expiresIn;

  public final Integer unfrozenIn;

  /**
   * Primitive, so the mapper unboxes readInt's Integer result; a null value for this field would
   * throw NullPointerException during mapping rather than reaching the constructor.
   */
  public final int refreshInterval;

  public final Meta meta;

  public final List<Transition2> transitions;

  /**
   * Holds toString's result once built; transient keeps it out of Java serialization, and volatile
   * makes a write from one thread visible to others. Two threads may both build it, but they
   * produce equal strings.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  /**
   * Needed because cachedHashCode alone cannot tell "not yet computed" from a hash that is really
   * 0.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * checkNotNull throws NullPointerException with the given message for the five required
   * reference arguments; expiresIn and unfrozenIn may be null and are stored as given.
   */
  public RedeemStateFragment(String typename, String name,  String type, Integer expiresIn, Integer unfrozenIn,
          int refreshInterval, Meta meta, List<Transition2> transitions) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.expiresIn = expiresIn;
    this.unfrozenIn = unfrozenIn;
    this.refreshInterval = refreshInterval;
    this.meta = Utils.checkNotNull(meta, "meta == null");
    this.transitions = Utils.checkNotNull(transitions, "transitions == null");
  }

  public String getTypename() {
    return this.typename;
  }

  public Integer getExpiresIn() {
    return this.expiresIn;
  }

  public Meta getMeta() {
    return this.meta;
  }

  public String getName() {
    return this.name;
  }

  public int getRefreshInterval() {
    return this.refreshInterval;
  }

  /**
   * Compares all eight fields; the two nullable Integers use a null-aware check (two nulls are
   * equal, null and a number are not), and refreshInterval compares by value with ==.
   */
  @Override public boolean equals(Object o) {
 if (o == this) {
 return true;
}
    if (o instanceof RedeemStateFragment) {
      RedeemStateFragment that = (RedeemStateFragment) o;
      return this.typename.equals(that.typename)
          && this.name.equals(that.name)
          && this.type.equals(that.type)
          && (this.expiresIn == null ? that.expiresIn == null : this.expiresIn.equals(that.expiresIn))
          && (this.unfrozenIn == null ? that.unfrozenIn == null : this.unfrozenIn.equals(that.unfrozenIn))
          && this.refreshInterval == that.refreshInterval
          && this.meta.equals(that.meta)
          && this.transitions.equals(that.transitions);
    }
    return false;
  }

  public List<Transition2> getTransitions() {
    return this.transitions;
  }

  public String getType() {
    return this.type;
  }

  public Integer getUnfrozenIn() {
    return this.unfrozenIn;
  }

  /**
   * Computed on the first call only: h starts at 1, and for each field it is multiplied by 1000003
   * and then XORed with the field's hash, in declaration order. A null expiresIn or unfrozenIn
   * contributes 0, and refreshInterval is XORed in as its raw int; for example, after the first
   * step h is 1000003 before typename's hash is mixed in. Integer multiplication overflow wraps
   * silently, which is harmless here.
   */
  @Override public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= (this.expiresIn == null) ? 0 : this.expiresIn.hashCode();
      h *= 1000003;
      h ^= (this.unfrozenIn == null) ? 0 : this.unfrozenIn.hashCode();
      h *= 1000003;
      h ^= this.refreshInterval;
      h *= 1000003;
      h ^= this.meta.hashCode();
      h *= 1000003;
      h ^= this.transitions.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Writes the fields back through the same descriptors and in the same order the mapper reads
   * them, so the output has the shape described by the fields array.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeString(fields[1], name);
        writer.writeString(fields[2], type);
        // writeInt accepts an Integer, so a null expiresIn or unfrozenIn is passed through for
        // these optional fields.
        writer.writeInt(fields[3], expiresIn);
        writer.writeInt(fields[4], unfrozenIn);
        writer.writeInt(fields[5], refreshInterval);
        writer.writeObject(fields[6], meta.marshaller());
        // The ListWriter gets the list as a raw List, so each item is cast back to Transition2
        // before its own marshaller writes it as one object in the list.
        writer.writeList(fields[7], transitions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Transition2) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once and reused; nested meta and transitions are rendered through their own cached
    // toString.
    if (cachedString == null) {
      cachedString = "RedeemStateFragment{"
          + "__typename=" + typename + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "expiresIn=" + expiresIn + ", "
          + "unfrozenIn=" + unfrozenIn + ", "
          + "refreshInterval=" + refreshInterval + ", "
          + "meta=" + meta + ", "
          + "transitions=" + transitions
          + "}";
    }
    return cachedString;
  }

  /**
   * Keeps one MetaMapper and one TransitionMapper, and reuses them for every call to map and for
   * every list element.
   */
  public static final class RedeemStateFragmentMapper implements ResponseFieldMapper<RedeemStateFragment> {
    public final Meta.MetaMapper metaFieldMapper = new Meta.MetaMapper();

    public final Transition2.TransitionMapper transitionFieldMapper = new Transition2.TransitionMapper();

    /**
     * Reads indexes 0 to 7 in order, then passes the values to the constructor, which rejects a
     * null in any required field.
     */
    @Override
    public RedeemStateFragment map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String name = reader.readString(fields[1]);
      final String type = reader.readString(fields[2]);
      final Integer expiresIn = reader.readInt(fields[3]);
      final Integer unfrozenIn = reader.readInt(fields[4]);
      final int refreshInterval = reader.readInt(fields[5]);
      // The nested ObjectReader gets a reader positioned on the meta object and hands it to
      // MetaMapper.
      final Meta meta = reader.readObject(fields[6], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaFieldMapper.map(reader);
        }
      });
      // readList calls this ListReader once per element; each element is read as an object and
      // mapped by the shared TransitionMapper, so the result keeps the response's order.
      final List<Transition2> transitions = reader.readList(fields[7], new ResponseReader.ListReader<Transition2>() {
        @Override
        public Transition2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Transition2>() {
            @Override
            public Transition2 read(ResponseReader reader) {
              return transitionFieldMapper.map(reader);
            }
          });
        }
      });
      return new RedeemStateFragment(typename, name, type, expiresIn, unfrozenIn, refreshInterval, meta, transitions);
    }
  }

  /**
   * Wraps the meta object: its __typename plus a holder for the OfferStateMetaFragment spread.
   * fields[1] is a fragment descriptor keyed on __typename with OfferStateMeta as its type
   * condition.
   */
  public static class Meta {
    public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            "OfferStateMeta"))
    };

    public final String typename;

    /**
     * Private but exposed through both a static and an instance getter; the marshaller uses the
     * static one.
     */
    private final MetaFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Meta(String typename, MetaFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public static MetaFragments getFragments(Meta object) {
      return object.fragments;
    }

    public MetaFragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments holder write into the same writer, so the
     * fragment's fields land at the same level as __typename rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          final MetaFragments f = Meta.getFragments(Meta.this);
          f.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Equal only when both typename and the fragments holder are equal.
     */
    @Override
    public boolean equals(Object o) {
 if (o == this) {
 return true;
}
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
 return false;
}

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Meta{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
    }

    /**
     * Reads __typename, then uses readConditional on fields[1]; the ConditionalTypeReader receives
     * a type name string and a reader and hands both to MetaFragmentsMapper.
     */
    public static final class MetaMapper implements ResponseFieldMapper<Meta> {
      public final MetaFragments.MetaFragmentsMapper metaFragmentsFieldMapper = new MetaFragments.MetaFragmentsMapper();

      @Override
      public Meta map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final MetaFragments fragments = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<MetaFragments>() {
          @Override
          public MetaFragments read(String conditionalType, ResponseReader reader) {
            return metaFragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The constructor throws if readConditional produced a null fragments holder.
        return new Meta(typename, fragments);
      }
    }

    /**
     * Holds exactly one spread fragment, and its constructor requires it to be non-null.
     */
    public static class MetaFragments {
      public final OfferStateMetaFragment offerStateMetaFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public MetaFragments(OfferStateMetaFragment offerStateMetaFragment) {
        this.offerStateMetaFragment = Utils.checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null");
      }

      /**
       * Delegates all writing to the fragment's own marshaller, using the writer it is given.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            OfferStateMetaFragment $offerStateMetaFragment = offerStateMetaFragment;
            if ($offerStateMetaFragment != null) {
              $offerStateMetaFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public OfferStateMetaFragment getOfferStateMetaFragment() {
        return this.offerStateMetaFragment;
      }

      /**
       * Equality rests entirely on the wrapped fragment.
       */
      @Override
      public boolean equals(Object o) {
 if (o == this) {
 return true;
}
        if (o instanceof MetaFragments) {
          MetaFragments that = (MetaFragments) o;
          return this.offerStateMetaFragment.equals(that.offerStateMetaFragment);
        }
 return false;
}

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.offerStateMetaFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          // The label printed here is Fragments, not MetaFragments.
          cachedString = "Fragments{"
              + "offerStateMetaFragment=" + offerStateMetaFragment
              + "}";
        }
        return cachedString;
      }

      /**
       * Has no ResponseFieldMapper interface because its map takes the extra conditionalType
       * argument.
       */
      public static final class MetaFragmentsMapper {
        public final OfferStateMetaFragment.OfferStateMetaFragmentMapper offerStateMetaFragmentFieldMapper = new OfferStateMetaFragment.OfferStateMetaFragmentMapper();

        /**
         * Maps with OfferStateMetaFragmentMapper whatever conditionalType holds; conditionalType
         * is not read here. A null result is rejected by checkNotNull before the holder is built.
         */
        public MetaFragments map(ResponseReader reader, String conditionalType) {
          OfferStateMetaFragment offerStateMetaFragment = offerStateMetaFragmentFieldMapper.map(reader);
          Utils.checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null");
          return new MetaFragments(offerStateMetaFragment);
        }
      }
    }
  }

  /**
   * Mirrors Meta for each element of transitions: __typename plus a holder for the
   * OfferStateTransitionFragment spread, with OfferStateTransition as the type condition in
   * fields[1].
   */
  public static class Transition2 {
    public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              "OfferStateTransition"))
    };

    public final String typename;

    private final TransitionFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Transition2(String typename, TransitionFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public static TransitionFragments getFragments(Transition2 object) {
      return object.fragments;
    }

    public TransitionFragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then has the fragments holder write into the same writer, so the
     * fragment's fields sit beside __typename in the list item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          final TransitionFragments f = Transition2.getFragments(Transition2.this);
          f.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Equal only when both typename and the fragments holder are equal.
     */
    @Override
    public boolean equals(Object o) {
 if (o == this) {
 return true;
}
      if (o instanceof Transition2) {
        Transition2 that = (Transition2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
 return false;
}

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The label printed here is Transition, not Transition2.
        cachedString = "Transition{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
    }

    /**
     * One instance serves every element of the outer transitions list, together with its single
     * TransitionFragmentsMapper.
     */
    public static final class TransitionMapper implements ResponseFieldMapper<Transition2> {
      public final TransitionFragments.TransitionFragmentsMapper transitionFragmentsFieldMapper = new TransitionFragments.TransitionFragmentsMapper();

      @Override
      public Transition2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The ConditionalTypeReader receives a type name string and a reader and hands both to
        // TransitionFragmentsMapper.
        final TransitionFragments fragments = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<TransitionFragments>() {
          @Override
          public TransitionFragments read(String conditionalType, ResponseReader reader) {
            return transitionFragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Transition2(typename, fragments);
      }
    }

    /**
     * Holds exactly one OfferStateTransitionFragment, and its constructor requires it to be
     * non-null.
     */
    public static class TransitionFragments {
      public final OfferStateTransitionFragment offerStateTransitionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public TransitionFragments(OfferStateTransitionFragment offerStateTransitionFragment) {
        this.offerStateTransitionFragment = Utils.checkNotNull(offerStateTransitionFragment, "offerStateTransitionFragment == null");
      }

      /**
       * Delegates all writing to the wrapped fragment's marshaller, using the writer it is given.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            OfferStateTransitionFragment $offerStateTransitionFragment = offerStateTransitionFragment;
            if ($offerStateTransitionFragment != null) {
              $offerStateTransitionFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public OfferStateTransitionFragment getOfferStateTransitionFragment() {
        return this.offerStateTransitionFragment;
      }

      /**
       * Equality rests entirely on the wrapped fragment.
       */
      @Override
      public boolean equals(Object o) {
 if (o == this) {
 return true;
}
        if (o instanceof TransitionFragments) {
          TransitionFragments that = (TransitionFragments) o;
          return this.offerStateTransitionFragment.equals(that.offerStateTransitionFragment);
        }
 return false;
}

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.offerStateTransitionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
              + "offerStateTransitionFragment=" + offerStateTransitionFragment
              + "}";
        }
        return cachedString;
      }

      public static final class TransitionFragmentsMapper {
        public final OfferStateTransitionFragment.OfferStateTransitionFragmentMapper offerStateTransitionFragmentFieldMapper = new OfferStateTransitionFragment.OfferStateTransitionFragmentMapper();

        /**
         * Maps with OfferStateTransitionFragmentMapper whatever conditionalType holds;
         * conditionalType is not read, and a null fragment is rejected before the holder is built.
         */
        public TransitionFragments map(ResponseReader reader, String conditionalType) {
          OfferStateTransitionFragment offerStateTransitionFragment = offerStateTransitionFragmentFieldMapper.map(reader);
          Utils.checkNotNull(offerStateTransitionFragment, "offerStateTransitionFragment == null");
          return new TransitionFragments(offerStateTransitionFragment);
        }
      }
    }
  }
}
