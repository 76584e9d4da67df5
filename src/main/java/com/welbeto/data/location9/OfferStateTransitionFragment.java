/*
 * Models one GraphQL fragment result: a transition with an index, a nested Meta holding an
 * optional button text, a list of Arg entries and a target type string.
 * OfferStateTransitionFragmentMapper builds an instance from a ResponseReader by reading the
 * FIELDS entries in order, and hands the nested objects to MetaMapper and ArgMapper. marshaller()
 * writes the same values back out through a ResponseWriter in the same order. Each of the three
 * classes keeps final fields and computes toString and hashCode lazily, caching them per instance.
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

public class OfferStateTransitionFragment {
  /**
   * The mapper and marshaller look up these entries by position, so changing the order here means
   * changing the indices in both. The false argument marks each of the five as non-optional.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("index", "index", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("meta", "meta", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("args", "args", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("targetType", "targetType", null, false, Collections.<ResponseField.Condition>emptyList())
  };
  
  /**
   * Query text whose selection set matches this class's FIELDS and the FIELDS of the nested Meta
   * and Arg classes.
   */
  public final static String FRAGMENT_DEFINITION =
      "fragment OfferStateTransitionFragment on OfferStateTransition {\n"
      + "  __typename\n"
      + "  index\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    transitionButtonText\n"
      + "  }\n"
      + "  args {\n"
      + "    __typename\n"
      + "    name\n"
      + "    required\n"
      + "    type\n"
      + "  }\n"
      + "  targetType\n"
      + "}";
  
  /**
   * The only GraphQL type this fragment applies to.
   */
  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("OfferStateTransition"));
  
  public final String typename;
  
  public final int index;
  
  public final Meta meta;
  
  public final List<Arg> args;
  
  public final String targetType;
  
  // Lazily computed caches for toString() and hashCode()
  private transient volatile String cachedToString;
  
  private transient volatile int cachedHashCode;
  
  /**
   * A separate flag is needed because a computed hash can legitimately be 0, so a zero
   * cachedHashCode cannot mean "not yet computed".
   */
  private transient volatile boolean hashCodeComputed;
  
  /**
   * Null typename, meta, args or targetType fails here through checkNotNull with the given
   * message. A missing non-optional value from the reader therefore stops construction rather than
   * surfacing later. index is a primitive and needs no check.
   */
  public OfferStateTransitionFragment(String typename, int index, Meta meta, List<Arg> args,
      String targetType) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.index = index;
    this.meta = Utils.checkNotNull(meta, "meta == null");
    this.args = Utils.checkNotNull(args, "args == null");
    this.targetType = Utils.checkNotNull(targetType, "targetType == null");
  }
  
  public String getTypename() {
    return this.typename;
  }
  
  public List<Arg> getArgs() {
    return this.args;
  }
  
  public int getIndex() {
    return this.index;
  }
  
  public Meta getMeta() {
    return this.meta;
  }
  
  public String getTargetType() {
    return this.targetType;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferStateTransitionFragment) {
      OfferStateTransitionFragment that = (OfferStateTransitionFragment) o;
      // args is compared with List.equals, so element order matters and each pair of elements is
      // compared with Arg.equals.
      return this.typename.equals(that.typename)
       && this.index == that.index
       && this.meta.equals(that.meta)
       && this.args.equals(that.args)
       && this.targetType.equals(that.targetType);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // The hash is computed once and never refreshed. If the contents of the args list change after
    // the first call, the cached value no longer matches equals. Two threads may both enter here,
    // and each writes the value derived from the same fields.
    if (!hashCodeComputed) {
      // Each step multiplies by 1000003 and then XORs in the next field's hash. Int overflow
      // wraps, as Java defines. Starting from 1, the first multiply gives 1000003, which is XORed
      // with typename.hashCode(). index is XORed in as its raw int value.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= index;
      h *= 1000003;
      h ^= meta.hashCode();
      h *= 1000003;
      h ^= args.hashCode();
      h *= 1000003;
      h ^= targetType.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeInt(FIELDS[1], index);
        // The nested object is written through Meta's own marshaller, so its field order comes
        // from Meta.FIELDS.
        writer.writeObject(FIELDS[2], meta.marshaller());
        // The writer passes a raw List, so each item is cast to Arg. An element of any other class
        // would throw ClassCastException.
        writer.writeList(FIELDS[3], args, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Arg) item).marshaller());
            }
          }
        });
        writer.writeString(FIELDS[4], targetType);
      }
    };
  }
  
  @Override
  public String toString() {
    // Built on the first call only. args prints through List.toString, which in turn calls
    // Arg.toString on each element.
    if (cachedToString == null) {cachedToString = "OfferStateTransitionFragment{"
      + "__typename=" + typename + ", "
      + "index=" + index + ", "
      + "meta=" + meta + ", "
      + "args=" + args + ", "
      + "targetType=" + targetType + "}";
    }
    return cachedToString;
  }
  
  /**
   * The two nested mappers have no state, so one instance of each is kept and reused for every map
   * call.
   */
  public static final class OfferStateTransitionFragmentMapper implements ResponseFieldMapper<OfferStateTransitionFragment> {
    public final Meta.MetaMapper metaMapper = new Meta.MetaMapper();
    
    public final OfferStateTransitionFragment.Arg.ArgMapper argMapper = new OfferStateTransitionFragment.Arg.ArgMapper();
    
    @Override
    public OfferStateTransitionFragment map(ResponseReader reader) {
      // Values are read in FIELDS order. A null from the reader for typename, meta, args or
      // targetType is rejected by the constructor.
      final String typename = reader.readString(FIELDS[0]);
      final int index = reader.readInt(FIELDS[1]);
      final Meta meta = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaMapper.map(reader);
        }
      });
      // Each list element is read as a nested object and converted by argMapper, keeping the
      // response order of the list.
      final List<Arg> args = reader.readList(FIELDS[3], new ResponseReader.ListReader<Arg>() {
        @Override
        public Arg read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Arg>() {
            @Override
            public Arg read(ResponseReader reader) {
              return argMapper.map(reader);
            }
          });
        }
      });
      final String targetType = reader.readString(FIELDS[4]);
      return new OfferStateTransitionFragment(typename, index, meta, args, targetType);
    }
  }
  
  /**
   * Only transitionButtonText is optional (the true flag in FIELDS), so it is the one field here
   * that may be null.
   */
  public static class Meta {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transitionButtonText", "transitionButtonText", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    public final String typename;
    
    public final String transitionButtonText;
    
    private transient volatile String cachedToString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Meta(String typename, String transitionButtonText) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // No null check, matching the optional field declaration.
      this.transitionButtonText = transitionButtonText;
    }
    
    public String getTypename() {
      return this.typename;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null button text is passed straight to the writer.
          writer.writeString(FIELDS[1], transitionButtonText);
        }
      };
    }
    
    public String getTransitionButtonText() {
      return this.transitionButtonText;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return this.typename.equals(that.typename)
         && (this.transitionButtonText == null ? that.transitionButtonText == null : this.transitionButtonText.equals(that.transitionButtonText));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null text contributes 0. For example, Meta with null text hashes to (1000003 ^
        // typename.hashCode()) * 1000003 ^ 0.
        h ^= (transitionButtonText == null) ? 0 : transitionButtonText.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public String toString() {
      if (cachedToString == null) {cachedToString = "Meta{"
        + "__typename=" + typename + ", "
        + "transitionButtonText=" + transitionButtonText + "}";
      }
      return cachedToString;
    }
    
    /**
     * Reads the two Meta fields in FIELDS order. A null typename makes the constructor throw,
     * while a null button text is accepted.
     */
    public static final class MetaMapper implements ResponseFieldMapper<Meta> {
      @Override
      public Meta map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String transitionButtonText = reader.readString(FIELDS[1]);
        return new Meta(typename, transitionButtonText);
      }
    }
  }
  
  public static class Arg {
    /**
     * As in the outer class, marshaller and ArgMapper address these by index, and all four are
     * non-optional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("required", "required", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    public final String typename;
    
    public final String name;
    
    public final boolean required;
    
    public final String type;
    
    private transient volatile String cachedToString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * typename, name and type must be non-null. required is a primitive and always has a value.
     */
    public Arg(String typename, String name, boolean required, String type) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.required = required;
      this.type = Utils.checkNotNull(type, "type == null");
    }
    
    public String getTypename() {
      return this.typename;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], name);
          writer.writeBoolean(FIELDS[2], required);
          writer.writeString(FIELDS[3], type);
        }
      };
    }
    
    public String getName() {
      return this.name;
    }
    
    public boolean getRequired() {
      return this.required;
    }
    
    public String getType() {
      return this.type;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Arg) {
        Arg that = (Arg) o;
        // All four fields must match, including the required flag.
        return this.typename.equals(that.typename)
         && this.name.equals(that.name)
         && this.required == that.required
         && this.type.equals(that.type);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the flag changes the hash
        // even when every string is equal.
        h ^= Boolean.valueOf(required).hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    @Override
    public String toString() {
      // Cached after the first call, like the outer class, since all fields are final.
      if (cachedToString == null) {cachedToString = "Arg{"
        + "__typename=" + typename + ", "
        + "name=" + name + ", "
        + "required=" + required + ", "
        + "type=" + type + "}";
      }
      return cachedToString;
    }
    
    public static final class ArgMapper implements ResponseFieldMapper<Arg> {
      @Override
      public Arg map(ResponseReader reader) {
        // Order must follow Arg.FIELDS, because each read uses the entry at that index.
        final String typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final boolean required = reader.readBoolean(FIELDS[2]);
        final String type = reader.readString(FIELDS[3]);
        return new Arg(typename, name, required, type);
      }
    }
  }
}
