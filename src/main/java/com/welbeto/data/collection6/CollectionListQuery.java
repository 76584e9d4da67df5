/*
 * Describes one GraphQL operation for the Apollo client: the query text, its variables, and how
 * the JSON reply maps into typed objects. Callers fill a Builder, and build() passes each Input to
 * the constructor, which wraps them in Variables. Variables exposes a map of the defined values
 * and also writes them through marshaller(). For a reply, Data.Mapper walks down through
 * CollectionFeed.Mapper into Cursor.Mapper and Collection.Mapper, and each of these hands its
 * fragment fields to the fragment's own mapper. Each type's marshaller() writes the same fields
 * back, addressing them through the same $responseFields arrays the mappers read.
 */
package com.welbeto.data.collection6;

import com.apollographql.apollo.api.Input;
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
import com.welbeto.data.location9.CursorFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the collection feed, optionally limited to a geo area and to tags.
 */
public final class CollectionListQuery implements Query<CollectionListQuery.Data, CollectionListQuery.Data, CollectionListQuery.Variables> {
  /**
   * The operation text sent to the server. The fragment definitions are appended after the closing
   * brace, separated by a newline, so the ...CursorFragment and ...CollectionFragment spreads
   * resolve within one document.
   */
  public static final String QUERY_DOCUMENT = "query CollectionList($contextGeoArea: [[Float!]!], $limit: Int, $cursor: String, $timezone: String, $tags: [String!]) {\n"
      + "  collectionFeed(contextGeoArea: $contextGeoArea, limit: $limit, cursor: $cursor, timezone: $timezone, tags: $tags) {\n"
      + "    __typename\n"
      + "    cursor {\n"
      + "      __typename\n"
      + "      ...CursorFragment\n"
      + "    }\n"
      + "    collections {\n"
      + "      __typename\n"
      + "      ...CollectionFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + CursorFragment.QUERY_DOCUMENT + "\n"
      + CollectionFragment.QUERY_DOCUMENT;

  /**
   * A single shared OperationName. operationId() returns its name too, so both give
   * CollectionList.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CollectionList";
    }
  };

  /**
   * Built once in the constructor; variables() returns this same instance every time.
   */
  private final CollectionListQuery.Variables variables;

  /**
   * Each argument must be an Input object. An absent Input leaves its variable out of the request,
   * while a defined Input carries its value, even a null one.
   */
  public CollectionListQuery(Input<List<List<Double>>> contextGeoArea, Input<Integer> limit,
      Input<String> cursor, Input<String> timezone, Input<List<String>> tags) {
    variables = new CollectionListQuery.Variables(contextGeoArea, limit, cursor, timezone, tags);
  }

  /**
   * The Builder's constructor is package-private, so code outside this package gets a Builder only
   * through this method.
   */
  public static CollectionListQuery.Builder builder() {
    return new CollectionListQuery.Builder();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CollectionListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CollectionListQuery.Data> responseFieldMapper() {
    return new CollectionListQuery.Data.Mapper();
  }

  @Override
  public CollectionListQuery.Data wrapData(CollectionListQuery.Data data) {
    return data;
  }

  @Override
  public String operationId() {
    return OPERATION_NAME.name();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the five inputs and offers two views of them: valueMap for lookups by variable name, and
   * marshaller() for writing the variables object. Both views skip the same undefined inputs, so
   * they list the same keys.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<List<List<Double>>> contextGeoArea;

    private final Input<Integer> limit;

    private final Input<String> cursor;

    private final Input<String> timezone;

    private final Input<List<String>> tags;

    /**
     * A LinkedHashMap keeps insertion order, so the defined keys come out as contextGeoArea,
     * limit, cursor, timezone, tags. Being transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<List<List<Double>>> contextGeoArea, Input<Integer> limit, Input<String> cursor,
        Input<String> timezone, Input<List<String>> tags) {
      this.contextGeoArea = contextGeoArea;
      this.limit = limit;
      this.cursor = cursor;
      this.timezone = timezone;
      this.tags = tags;
      // Only defined inputs are recorded. For example, a query built with just limit(20) gives a
      // map holding the single entry limit=20.
      if (contextGeoArea.defined) {
        this.valueMap.put("contextGeoArea", contextGeoArea.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
      if (timezone.defined) {
        this.valueMap.put("timezone", timezone.value);
      }
      if (tags.defined) {
        this.valueMap.put("tags", tags.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Creates a new marshaller on each call. It reads the final Input fields when it marshals, and
     * repeats the constructor's defined checks.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (contextGeoArea.defined) {
            // A defined area with a null value is written as a null list; otherwise it is written
            // as a list of lists. For example, [[1.0, 2.0], [3.0, 4.0]] produces an outer list
            // holding two inner lists of two doubles each.
            writer.writeList("contextGeoArea", contextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // The inner ListWriter's parameter shadows the outer listItemWriter. That is why
                // each point's doubles go into that point's own nested list.
                for (final List<Double> point : contextGeoArea.value) {
                  listItemWriter.writeList(new InputFieldWriter.ListWriter() {
                    @Override
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                      for (Double coordinate : point) {
                        listItemWriter.writeDouble(coordinate);
                      }
                    }
                  });
                }
              }
            } : null);
          }
          // Scalars are written whenever they are defined, and the value is passed through as is,
          // even when it is null.
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (cursor.defined) {
            writer.writeString("cursor", cursor.value);
          }
          if (timezone.defined) {
            writer.writeString("timezone", timezone.value);
          }
          if (tags.defined) {
            // Same pattern as contextGeoArea, but one level deep: each tag string is one list
            // item.
            writer.writeList("tags", tags.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String tag : tags.value) {
                  listItemWriter.writeString(tag);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Collects the optional inputs. Each starts absent, so a setter that is never called leaves its
   * variable out of the request.
   */
  public static final class Builder {
    private Input<List<List<Double>>> contextGeoArea = Input.absent();

    private Input<Integer> limit = Input.absent();

    private Input<String> cursor = Input.absent();

    private Input<String> timezone = Input.absent();

    private Input<List<String>> tags = Input.absent();

    Builder() {
    }

    public Builder contextGeoArea(List<List<Double>> contextGeoArea) {
      // Input.fromNullable marks the input defined even when the argument is null. Calling a
      // setter with null therefore sends an explicit null rather than omitting the variable.
      this.contextGeoArea = Input.fromNullable(contextGeoArea);
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    public Builder timezone(String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    public Builder tags(List<String> tags) {
      this.tags = Input.fromNullable(tags);
      return this;
    }

    /**
     * Requires no input and can be called more than once; each call builds a new query from the
     * current field values.
     */
    public CollectionListQuery build() {
      return new CollectionListQuery(contextGeoArea, limit, cursor, timezone, tags);
    }
  }

  /**
   * Root of the typed reply, holding the collectionFeed object, which must be present.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field. The argument map ties each server argument to the operation variable
     * of the same name, and the false flag marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("collectionFeed", "collectionFeed", new UnmodifiableMapBuilder<String, Object>(5)
        .put("contextGeoArea", variable("contextGeoArea"))
        .put("limit", variable("limit"))
        .put("cursor", variable("cursor"))
        .put("timezone", variable("timezone"))
        .put("tags", variable("tags"))
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Builds the map with kind Variable and variableName set to name, which marks an argument as a
     * reference to an operation variable rather than a literal value.
     */
    private static Map<String, Object> variable(String name) {
      return new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", name)
        .build();
    }

    final CollectionFeed collectionFeed;

    public Data(CollectionFeed collectionFeed) {
      // Utils.checkNotNull throws a NullPointerException with the given message. A reply without
      // collectionFeed fails here instead of producing a Data with a null field.
      this.collectionFeed = Utils.checkNotNull(collectionFeed, "collectionFeed == null");
    }

    public CollectionFeed collectionFeed() {
      return this.collectionFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the same ResponseField the Mapper reads, so writing and reading use the
          // same field name and arguments.
          writer.writeObject($responseFields[0], collectionFeed.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "Data{collectionFeed=" + collectionFeed + "}";
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when their feeds are equal. hashCode below uses the same single
      // field, so the two stay consistent.
      return o == this || (o instanceof Data && collectionFeed.equals(((Data) o).collectionFeed));
    }

    @Override
    public int hashCode() {
      return collectionFeed.hashCode();
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every reply this Mapper reads.
       * responseFieldMapper() makes a new Mapper on each call.
       */
      final CollectionFeed.Mapper collectionFeedFieldMapper = new CollectionFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the callback a reader for the nested collectionFeed object, and the
        // callback passes it to CollectionFeed.Mapper.
        final CollectionFeed collectionFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CollectionFeed>() {
          @Override
          public CollectionFeed read(ResponseReader reader) {
            return collectionFeedFieldMapper.map(reader);
          }
        });
        return new Data(collectionFeed);
      }
    }
  }

  /**
   * One feed page, made of its __typename, a cursor object and a list of collections. All three
   * are required by the constructor.
   */
  public static class CollectionFeed {
    /**
     * Order matters: the marshaller and the Mapper both address these fields as 0, 1 and 2, so
     * inserting a field means renumbering both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collections", "collections", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Cursor cursor;

    final List<Collection> collections;

    public CollectionFeed(String __typename, Cursor cursor, List<Collection> collections) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.collections = Utils.checkNotNull(collections, "collections == null");
    }

    public Cursor cursor() {
      return this.cursor;
    }

    public List<Collection> collections() {
      return this.collections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], cursor.marshaller());
          // The ListWriter receives raw items and casts each one to Collection, so the list must
          // hold only Collection objects. An empty list writes no items.
          writer.writeList($responseFields[2], collections, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Collection) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "CollectionFeed{__typename=" + __typename + ", cursor=" + cursor + ", collections=" + collections + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectionFeed) {
        CollectionFeed that = (CollectionFeed) o;
        // Compares the typename, the cursor and the collections list element by element, using
        // each element's own equals.
        return __typename.equals(that.__typename) && cursor.equals(that.cursor) && collections.equals(that.collections);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Arrays.hashCode combines the same three fields that equals compares.
      return Arrays.hashCode(new Object[] {__typename, cursor, collections});
    }

    public static final class Mapper implements ResponseFieldMapper<CollectionFeed> {
      final Cursor.Mapper cursorFieldMapper = new Cursor.Mapper();

      final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

      @Override
      public CollectionFeed map(ResponseReader reader) {
        // Fields are read in index order, and the nested cursor and each list item go through the
        // child mappers held above.
        final String __typename = reader.readString($responseFields[0]);
        final Cursor cursor = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Cursor>() {
          @Override
          public Cursor read(ResponseReader reader) {
            return cursorFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is read as an object by
        // Collection.Mapper. The result list keeps the reply's order.
        final List<Collection> collections = reader.readList($responseFields[2], new ResponseReader.ListReader<Collection>() {
          @Override
          public Collection read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
              @Override
              public Collection read(ResponseReader reader) {
                return collectionFieldMapper.map(reader);
              }
            });
          }
        });
        return new CollectionFeed(__typename, cursor, collections);
      }
    }
  }

  /**
   * Wraps the cursor object. Apart from __typename, its fields belong to CursorFragment, which is
   * reached through Fragments.
   */
  public static class Cursor {
    /**
     * The second entry is a fragment field with the type condition Cursor, which readConditional
     * uses when reading this object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Cursor"))
    };

    final String __typename;

    private final Fragments fragments;

    public Cursor(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's marshaller writes its own fields into this same writer, so they sit
          // beside __typename at one level rather than in a nested object.
          fragments.cursorFragment.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Cursor{__typename=" + __typename + ", fragments=" + fragments.cursorFragment + "}";
    }

    @Override
    public boolean equals(Object o) {
      // Looks through the Fragments wrapper, which defines no equals of its own, and compares the
      // CursorFragment itself.
      return o == this || (o instanceof Cursor && __typename.equals(((Cursor) o).__typename)
          && fragments.cursorFragment.equals(((Cursor) o).fragments.cursorFragment));
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {__typename, fragments.cursorFragment});
    }

    /**
     * Holds the fragment data read from this object's own fields; here that is only the
     * CursorFragment, which is required.
     */
    public static class Fragments {
      final CursorFragment cursorFragment;

      public Fragments(CursorFragment cursorFragment) {
        this.cursorFragment = Utils.checkNotNull(cursorFragment, "cursorFragment == null");
      }

      public CursorFragment cursorFragment() {
        return this.cursorFragment;
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Cursor> {
      final CursorFragment.CursorFragmentMapper cursorFragmentFieldMapper = new CursorFragment.CursorFragmentMapper();

      @Override
      public Cursor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ConditionalTypeReader gets a reader on the same cursor object, so CursorFragment's
        // mapper reads its fields from that object rather than from a child.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return new Fragments(cursorFragmentFieldMapper.map(reader));
          }
        });
        return new Cursor(__typename, fragments);
      }
    }
  }

  /**
   * Same shape as Cursor, but with the type condition Collection and CollectionFragment carrying
   * the fields.
   */
  public static class Collection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Collection"))
    };

    final String __typename;

    private final Fragments fragments;

    public Collection(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As in Cursor, the fragment writes its fields flat into this object's writer after
          // __typename.
          fragments.collectionFragment.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Collection{__typename=" + __typename + ", fragments=" + fragments.collectionFragment + "}";
    }

    @Override
    public boolean equals(Object o) {
      // Compares the typename and the CollectionFragment, the same two values that hashCode
      // combines.
      return o == this || (o instanceof Collection && __typename.equals(((Collection) o).__typename)
          && fragments.collectionFragment.equals(((Collection) o).fragments.collectionFragment));
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {__typename, fragments.collectionFragment});
    }

    public static class Fragments {
      final CollectionFragment collectionFragment;

      public Fragments(CollectionFragment collectionFragment) {
        this.collectionFragment = Utils.checkNotNull(collectionFragment, "collectionFragment == null");
      }

      public CollectionFragment collectionFragment() {
        return this.collectionFragment;
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      /**
       * One fragment mapper, reused for every list element this Mapper is given.
       */
      final CollectionFragment.CollectionFragmentMapper collectionFragmentFieldMapper = new CollectionFragment.CollectionFragmentMapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Builds the Fragments from the collection object's own reader, so the fragment's fields
        // are read alongside __typename.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return new Fragments(collectionFragmentFieldMapper.map(reader));
          }
        });
        // The constructor rejects a null typename or null Fragments with NullPointerException.
        return new Collection(__typename, fragments);
      }
    }
  }
}
