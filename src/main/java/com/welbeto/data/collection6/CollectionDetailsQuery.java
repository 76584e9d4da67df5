/*
 * Defines a GraphQL query that fetches one collection by its ID and turns the response into value
 * objects with final fields. A non-null collectionId, given to the constructor or to Builder, is
 * held in Variables, which exposes it both as a map and as a custom ID input. When a response
 * arrives, DataMapper reads the "collection" object and hands it to CollectionMapper.
 * CollectionMapper reads __typename, then a conditional fragment whose fields CollectionFragment's
 * mapper parses from the same reader. The marshallers walk the same tree in reverse to write the
 * objects back out, and each value class caches its toString and hashCode lazily.
 */
package com.welbeto.data.collection6;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.location9.CollectionFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionDetailsQuery implements Query<CollectionDetailsQuery.Data, CollectionDetailsQuery.Data, CollectionDetailsQuery.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class computes it from QUERY_DOCUMENT, so
   * editing the document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "f2352ea91eb6c6b857ea279dc7a81ef73fa32d9722ca8c0d44148d8208e48f76";

  /**
   * The argument name collectionId must match the variable name bound in Data.FIELDS. The
   * fragment's selections are what CollectionFragment's mapper reads from the same object as the
   * top-level __typename.
   */
  public static final String QUERY_DOCUMENT = "query CollectionDetails($collectionId: ID!) {\n"
      + "  collection(collectionId: $collectionId) {\n"
      + "    __typename\n"
      + "    ...CollectionFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment CollectionFragment on Collection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  slug\n"
      + "  name\n"
      + "  shortName\n"
      + "  heroStandardImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  iconSmallImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  iconLargeImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CollectionDetails";
    }
  };

  private final CollectionDetailsQuery.Variables variablesHolder;

  /**
   * Only null is rejected here, so an empty or malformed ID reaches the server unchanged.
   */
  public CollectionDetailsQuery(String collectionId) {
    Utils.checkNotNull(collectionId, "collectionId == null");
    this.variablesHolder = new CollectionDetailsQuery.Variables(collectionId);
  }

  /**
   * Alternative to the constructor; the null check is deferred until Builder.build().
   */
  public static CollectionDetailsQuery.Builder builder() {
    return new CollectionDetailsQuery.Builder();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CollectionDetailsQuery.Variables variables() {
    return variablesHolder;
  }

  @Override
  public ResponseFieldMapper<CollectionDetailsQuery.Data> responseFieldMapper() {
    // A fresh mapper per call, and each one builds its own nested CollectionMapper and
    // FragmentsMapper chain.
    return new CollectionDetailsQuery.Data.DataMapper();
  }

  @Override
  public CollectionDetailsQuery.Data wrapData(CollectionDetailsQuery.Data data) {
    // The raw and wrapped data types are the same class, so no conversion is needed.
    return data;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds the single entry collectionId in insertion order. Being transient, it is not part of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String collectionId;

    /**
     * This constructor does not reject null; the null check happens in CollectionDetailsQuery's
     * constructor and in Builder.build().
     */
    public Variables(String collectionId) {
      this.collectionId = collectionId;
      this.valueMap.put("collectionId", collectionId);
    }

    public String getCollectionId() {
      return collectionId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar rather than a plain string, matching the
          // $collectionId: ID! declaration in the query.
          writer.writeCustom("collectionId", com.welbeto.data.type.CustomType.ID, collectionId);
        }
      };
    }
  }

  public static class Collection2 {
    /**
     * Index 0 is read first as the type name. Index 1 is a fragment entry sharing the __typename
     * response name and limited to the type "Collection"; readConditional uses it to decide
     * whether fragment fields are read.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Collection"))
    };

    public final String typename;

    private final CollectionDetailsQuery.Collection2.Fragments fragments;

    /**
     * Lazily built cache; volatile so other threads see the stored string, and a race at worst
     * builds equal strings twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash may itself be 0, which would be
     * indistinguishable from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Collection2(String typename,
        CollectionDetailsQuery.Collection2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields are written onto the same writer after __typename, so they land flat
          // in this object rather than under a nested key.
          final CollectionDetailsQuery.Collection2.Fragments $fragments = CollectionDetailsQuery.Collection2.this.fragments;
          // write "fragments"
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    public String getTypename() {
      return typename;
    }

    public CollectionDetailsQuery.Collection2.Fragments getFragments() {
      return fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Collection{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailsQuery.Collection2) {
        CollectionDetailsQuery.Collection2 that = (CollectionDetailsQuery.Collection2) o;
        // No null checks are needed, because the constructor already refused null typename and
        // fragments.
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The multiply-then-xor combine wraps on int overflow. With both field hashes 0, for
        // example, the result is 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CollectionMapper implements ResponseFieldMapper<CollectionDetailsQuery.Collection2> {
      /**
       * Kept as a field so repeated map calls on one CollectionMapper reuse a single
       * FragmentsMapper.
       */
      public final CollectionDetailsQuery.Collection2.Fragments.FragmentsMapper fragmentsMapper = new CollectionDetailsQuery.Collection2.Fragments.FragmentsMapper();

      @Override
      public CollectionDetailsQuery.Collection2 map(ResponseReader reader) {
        final String $__typename = reader.readString(FIELDS[0]);
        // The reader supplies the conditional type name, but readFragments ignores it and always
        // parses a CollectionFragment.
        final CollectionDetailsQuery.Collection2.Fragments $fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<CollectionDetailsQuery.Collection2.Fragments>() {
          @Override
          public CollectionDetailsQuery.Collection2.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.readFragments(reader, conditionalType);
          }
        });
        // The constructor throws if either value read from the response is null.
        return new CollectionDetailsQuery.Collection2($__typename, $fragments);
      }
    }

    public static class Fragments {
      public final CollectionFragment collectionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CollectionFragment collectionFragment) {
        this.collectionFragment = Utils.checkNotNull(collectionFragment, "collectionFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CollectionFragment $collectionFragment = CollectionDetailsQuery.Collection2.Fragments.this.collectionFragment;
            // write "collectionFragment"
            if ($collectionFragment != null) {
              // The fragment's marshaller writes its fields directly onto this writer, alongside
              // __typename.
              $collectionFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public CollectionFragment getCollectionFragment() {
        return collectionFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "collectionFragment=" + collectionFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CollectionDetailsQuery.Collection2.Fragments) {
          CollectionDetailsQuery.Collection2.Fragments that = (CollectionDetailsQuery.Collection2.Fragments) o;
          return this.collectionFragment.equals(that.collectionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= collectionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final CollectionFragment.CollectionFragmentMapper collectionFragmentMapper = new CollectionFragment.CollectionFragmentMapper();

        public CollectionDetailsQuery.Collection2.Fragments readFragments(ResponseReader reader,
            String conditionalType) {
          // Reads from the reader already positioned on the collection object; a null result is
          // turned into an exception by checkNotNull.
          CollectionFragment collectionFragment = collectionFragmentMapper.map(reader);
          return new CollectionDetailsQuery.Collection2.Fragments(Utils.checkNotNull(collectionFragment, "collectionFragment == null"));
        }

        /**
         * Untyped entry point that just delegates; despite the throws clause, readFragments itself
         * declares no checked exception.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return readFragments(reader, conditionalType);
        }
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the server argument collectionId to the operation variable named
     * collectionId, taken from Variables.valueMap. The false flag marks the field as not optional.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("collection", "collection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("collectionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "collectionId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final CollectionDetailsQuery.Collection2 collection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CollectionDetailsQuery.Collection2 collection) {
      this.collection = Utils.checkNotNull(collection, "collection == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeObject nests the collection's own fields, typename and fragment, under the
          // "collection" key.
          writer.writeObject(FIELDS[0], collection.marshaller());
        }
      };
    }

    public CollectionDetailsQuery.Collection2 getCollection() {
      return collection;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "collection=" + collection
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionDetailsQuery.Data) {
        CollectionDetailsQuery.Data that = (CollectionDetailsQuery.Data) o;
        return this.collection.equals(that.collection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<CollectionDetailsQuery.Data> {
      public final CollectionDetailsQuery.Collection2.CollectionMapper collectionFieldMapper = new CollectionDetailsQuery.Collection2.CollectionMapper();

      @Override
      public CollectionDetailsQuery.Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the nested collection object, not to the
        // top-level data.
        final CollectionDetailsQuery.Collection2 $collection = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CollectionDetailsQuery.Collection2>() {
          @Override
          public CollectionDetailsQuery.Collection2 read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        // If the server returned a null collection, for instance an unknown ID, the Data
        // constructor throws rather than building an empty result.
        return new CollectionDetailsQuery.Data($collection);
      }
    }
  }

  public static final class Builder {
    /**
     * Mutable and not synchronized; calling setCollectionId again replaces the earlier value.
     */
    private String collectionId;

    public Builder() {
    }

    public CollectionDetailsQuery.Builder setCollectionId(String collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    public CollectionDetailsQuery build() {
      // Checked here so a missing setCollectionId call fails with the same message as the direct
      // constructor.
      Utils.checkNotNull(collectionId, "collectionId == null");
      return new CollectionDetailsQuery(collectionId);
    }
  }
}
