/*
 * Describes one GraphQL query that pages through the businesses of a collection, and turns its
 * response into an immutable tree of value objects. A caller builds the query through Builder or
 * the constructor, which packs the arguments into Variables. The library then reads
 * queryDocument(), variables() and responseFieldMapper(). DataMapper walks the response top down
 * through CollectionMapper, BusinessFeedMapper, CursorMapper, BusinessMapper, OfferMapper and the
 * two location mappers. Each value class pairs a FIELDS array with a marshaller that writes the
 * same fields back out, and caches its toString and hashCode. Optional arguments use Input, so an
 * unset argument is left out of the request while an explicit null is still sent.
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
import com.welbeto.data.location9.BusinessListItemWithShareFragment;
import com.welbeto.data.location9.CursorFragment;
import com.welbeto.data.location9.LocationFragment;
import com.welbeto.data.location9.LocationOfferFragment;
import com.welbeto.data.location9.OfferListItemFragment;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Query type parameters are the raw data type, the wrapped data type and the variables type;
 * the first two are both Data, which is why wrapData can hand its argument back unchanged. Once
 * built, an instance holds only the Variables object created in the constructor and never changes.
 */
public final class CollectionBusinessListQuery implements Query<CollectionBusinessListQuery.Data, CollectionBusinessListQuery.Data, CollectionBusinessListQuery.Variables> {
  /**
   * Constant handed to the library by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so an edit to the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "b6c12b8baf006af2515e6f15eb70bc6e0686fba4a5d2c5f895d94ac195413390";

  /**
   * Full text sent as the query document: the operation itself, followed by every fragment it
   * spreads, including OfferStateMetaFragment, which is reached only through
   * OfferListItemFragment. Of the six variables only collectionId is declared non-null (ID!),
   * matching the Builder, where it is the sole required value. The FIELDS arrays of the nested
   * classes repeat this selection and its argument names. For example, businessFeed takes cursor,
   * orderingGeoPoint and limit, the same three keys listed in Collection2.FIELDS, so a change here
   * needs the matching change there.
   */
  public static final String QUERY_DOCUMENT = "query CollectionBusinessList($collectionId: ID!, $cursor: String, $originGeoPoint: [Float!], $orderingGeoPoint: [Float!], $contextGeoArea: [[Float!]!], $limit: Int) {\n"
      + "  collection(collectionId: $collectionId) {\n"
      + "    __typename\n"
      + "    businessFeed(cursor: $cursor, orderingGeoPoint: $orderingGeoPoint, limit: $limit) {\n"
      + "      __typename\n"
      + "      cursor {\n"
      + "        __typename\n"
      + "        ...CursorFragment\n"
      + "      }\n"
      + "      businesses {\n"
      + "        __typename\n"
      + "        ...BusinessListItemWithShareFragment\n"
      + "        offers(contextGeoArea: $contextGeoArea) {\n"
      + "          __typename\n"
      + "          ...OfferListItemFragment\n"
      + "          locations(orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint) {\n"
      + "            __typename\n"
      + "            ...LocationOfferFragment\n"
      + "          }\n"
      + "        }\n"
      + "        locations(originGeoPoint: $originGeoPoint, orderingGeoPoint: $orderingGeoPoint, contextGeoArea: $contextGeoArea) {\n"
      + "          __typename\n"
      + "          ...LocationFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment OfferListItemFragment on Offer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  headline\n"
      + "  subhead\n"
      + "  shareUrl\n"
      + "  flags\n"
      + "  isBookmarked\n"
      + "  schedules\n"
      + "  heroImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  stateMeta {\n"
      + "    __typename\n"
      + "    ...OfferStateMetaFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment BusinessListItemWithShareFragment on Business {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  phone\n"
      + "  url\n"
      + "  desc\n"
      + "  shareUrl\n"
      + "  profileImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  heroStandardImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}\n"
      + "fragment CursorFragment on Cursor {\n"
      + "  __typename\n"
      + "  next\n"
      + "  previous\n"
      + "}\n"
      + "fragment LocationOfferFragment on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  address {\n"
      + "    __typename\n"
      + "    id\n"
      + "    city\n"
      + "    state\n"
      + "    country\n"
      + "    centre\n"
      + "    nameShort\n"
      + "    timezone\n"
      + "  }\n"
      + "  externalPlaceIds {\n"
      + "    __typename\n"
      + "    osm\n"
      + "    google\n"
      + "    yelp\n"
      + "    directwest\n"
      + "  }\n"
      + "}\n"
      + "fragment LocationFragment on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  distance\n"
      + "  url\n"
      + "  phone\n"
      + "  shareUrl\n"
      + "  address {\n"
      + "    __typename\n"
      + "    id\n"
      + "    suite\n"
      + "    streetAddress\n"
      + "    street\n"
      + "    postalcode\n"
      + "    city\n"
      + "    state\n"
      + "    country\n"
      + "    centre\n"
      + "    nameShort\n"
      + "    timezone\n"
      + "  }\n"
      + "  externalPlaceIds {\n"
      + "    __typename\n"
      + "    osm\n"
      + "    google\n"
      + "    yelp\n"
      + "    directwest\n"
      + "  }\n"
      + "}\n"
      + "fragment OfferStateMetaFragment on OfferStateMeta {\n"
      + "  __typename\n"
      + "  actionTarget\n"
      + "  actionType\n"
      + "  stateType\n"
      + "  progressCurrent\n"
      + "  progressTotal\n"
      + "}";

  /**
   * Anonymous OperationName whose name() gives the operation name written in QUERY_DOCUMENT;
   * name() returns this one shared instance for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CollectionBusinessList";
    }
  };

  /**
   * Holds all arguments of this query; it is set once in the constructor and returned as is by
   * variables().
   */
  private final CollectionBusinessListQuery.Variables variables;

  /**
   * Constructor for callers that already hold Input wrappers. Each Input argument must itself be
   * non-null: pass Input.absent() to leave an argument out of the request, because a null fails
   * the checks below before Variables is built.
   */
  public CollectionBusinessListQuery(String collectionId, Input<String> cursor,
      Input<List<Double>> originGeoPoint, Input<List<Double>> orderingGeoPoint,
      Input<List<List<Double>>> contextGeoArea, Input<Integer> limit) {
    // collectionId is the only argument passed as a raw value; a null is rejected here, in line
    // with its ID! declaration in the document.
    Utils.checkNotNull(collectionId, "collectionId == null");
    Utils.checkNotNull(cursor, "cursor == null");
    Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
    Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
    Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
    Utils.checkNotNull(limit, "limit == null");
    // Variables reads each Input's defined flag as soon as it is constructed, so the checks above
    // must run first; a null Input reaching it would fail there with no message naming the
    // argument.
    variables = new CollectionBusinessListQuery.Variables(collectionId, cursor, originGeoPoint, orderingGeoPoint, contextGeoArea, limit);
  }

  /**
   * Entry point for the usual path: fill in values through the fluent setters, then call build(),
   * which checks collectionId and goes through the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CollectionBusinessListQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns a fresh DataMapper on each call. Its field initializers create the whole chain of
   * nested mappers at once, so one call yields everything needed to read a complete response.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Data is already the type callers see, so no conversion takes place and the argument is
   * returned unchanged, null included.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Root of the response tree, holding the single collection object selected at the top of
   * QUERY_DOCUMENT. Like every value class here, it is immutable, its fields are never null, and
   * it caches its string form and hash code.
   */
  public static class Data implements Operation.Data {
    /**
     * Response field descriptors, addressed by position from both marshaller() and DataMapper. The
     * collection argument map holds no literal: the inner map of kind Variable and variableName
     * collectionId tells the library to take the value from this operation's variables. The false
     * flag marks the field as not optional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("collection", "collection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("collectionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "collectionId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Cached toString result. transient keeps it out of Java serialization, and volatile publishes
     * the built string to other threads. Two threads may both build it, which does no harm because
     * the fields it is built from never change.
     */
    private transient volatile String $toString;

    /**
     * Cached hash code, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that reads true here also sees
     * the stored hash. A hash can legitimately be zero, so a separate flag is needed instead of
     * testing $hashCode against zero.
     */
    private transient volatile boolean $hashCodeMemoized;

    public final Collection2 collection;

    /**
     * Rejects a null collection, so every other method can dereference it without checks.
     */
    public Data(Collection2 collection) {
      this.collection = Utils.checkNotNull(collection, "collection == null");
    }

    public Collection2 getCollection() {
      return this.collection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the collection under FIELDS[0] by delegating to its nested marshaller, which in
          // turn writes __typename and businessFeed, giving output with the same shape the mappers
          // read.
          writer.writeObject(FIELDS[0], collection.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. It embeds collection's toString, which is
      // cached the same way, so logging a large response again does not rebuild the nested text.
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
      // Compares by value: two Data objects are equal when their collections are equal, a test
      // that recurses down to the fragment objects at the leaves. The instanceof test also accepts
      // subclasses, since the class is not final.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.collection.equals(that.collection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme in every class here: start at 1, then for each field multiply by 1000003 and
      // XOR in that field's hash, letting int overflow wrap. With one field the result is 1000003
      // ^ collection.hashCode(); for a collection hash of 5 that gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= collection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the top level of a response into a Data. collectionFieldMapper is created once per
     * DataMapper, and the mappers in this file keep no per-response state.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final Collection2.CollectionMapper collectionFieldMapper = new Collection2.CollectionMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject positions a nested reader on the collection object and passes it to the
        // callback. The result then goes through the Data constructor, which throws a
        // NullPointerException if the collection came back null.
        final Collection2 collection = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Collection2>() {
          @Override
          public Collection2 read(ResponseReader reader) {
            return collectionFieldMapper.map(reader);
          }
        });
        return new Data(collection);
      }
    }
  }

  /**
   * The response's collection object, reduced to its __typename and the paged businessFeed. Its
   * toString label reads Collection rather than the class name.
   */
  public static class Collection2 {
    /**
     * FIELDS[0] is __typename and FIELDS[1] is businessFeed; marshaller() and CollectionMapper
     * both use these indices, so the order must not change. Each of the three argument entries
     * points at the query variable of the same name, mirroring businessFeed(cursor,
     * orderingGeoPoint, limit) in QUERY_DOCUMENT. A variable left absent is also missing from
     * Variables.valueMap.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("businessFeed", "businessFeed", new UnmodifiableMapBuilder<String, Object>(3)
        .put("cursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cursor")
        .build())
        .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderingGeoPoint")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    public final BusinessFeed businessFeed;

    /**
     * Both values are required, so a response lacking either fails here with a
     * NullPointerException rather than later on access.
     */
    public Collection2(String typename, BusinessFeed businessFeed) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.businessFeed = Utils.checkNotNull(businessFeed, "businessFeed == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public BusinessFeed getBusinessFeed() {
      return this.businessFeed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename goes first, then the feed object through its own marshaller, following the
          // index order of FIELDS.
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], businessFeed.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Collection{"
          + "__typename=" + typename + ", "
          + "businessFeed=" + businessFeed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection2) {
        Collection2 that = (Collection2) o;
        return this.typename.equals(that.typename)
         && this.businessFeed.equals(that.businessFeed);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields under the shared scheme: h = ((1000003 ^ typename.hashCode()) * 1000003) ^
      // businessFeed.hashCode(), computed in int arithmetic that may overflow and wrap.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= businessFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a Collection2 from the reader. The feed is handed to businessFeedFieldMapper through
     * an ObjectReader callback, so the nested object is read within its own reader scope.
     */
    public static final class CollectionMapper implements ResponseFieldMapper<Collection2> {
      public final BusinessFeed.BusinessFeedMapper businessFeedFieldMapper = new BusinessFeed.BusinessFeedMapper();

      @Override
      public Collection2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final BusinessFeed businessFeed = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<BusinessFeed>() {
          @Override
          public BusinessFeed read(ResponseReader reader) {
            return businessFeedFieldMapper.map(reader);
          }
        });
        return new Collection2(typename, businessFeed);
      }
    }
  }

  /**
   * One page of the feed: the paging cursor plus the businesses in the order the response lists
   * them. An empty businesses list is accepted; only null is rejected.
   */
  public static class BusinessFeed {
    /**
     * Indices 0 to 2 are __typename, cursor and businesses, and marshaller() and
     * BusinessFeedMapper use them by position. Neither cursor nor businesses carries arguments
     * here, because the arguments belong to businessFeed one level up.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("businesses", "businesses", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    public final Cursor cursor;

    public final List<Business2> businesses;

    public BusinessFeed(String typename, Cursor cursor,
        List<Business2> businesses) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.businesses = Utils.checkNotNull(businesses, "businesses == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public List<Business2> getBusinesses() {
      return this.businesses;
    }

    public Cursor getCursor() {
      return this.cursor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], cursor.marshaller());
          // Each business is written as an object item by its own marshaller, keeping list order.
          // The raw List parameter is cast back to List<Business2>, which holds because the list
          // passed in is this object's businesses field.
          writer.writeList(FIELDS[2], businesses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Business2 $item : (List<Business2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BusinessFeed{"
          + "__typename=" + typename + ", "
          + "cursor=" + cursor + ", "
          + "businesses=" + businesses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessFeed) {
        BusinessFeed that = (BusinessFeed) o;
        return this.typename.equals(that.typename)
         && this.cursor.equals(that.cursor)
         && this.businesses.equals(that.businesses);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields: h = ((((1000003 ^ typename) * 1000003) ^ cursor) * 1000003) ^ businesses,
      // where each term is that value's hashCode(). List.hashCode depends on element order, so the
      // same businesses in another order give a different hash, and equals agrees because
      // List.equals is also ordered.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= businesses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type. businessFieldMapper is reused for every element of the
     * list, which works because the mappers shown here keep nothing between calls.
     */
    public static final class BusinessFeedMapper implements ResponseFieldMapper<BusinessFeed> {
      public final Cursor.CursorMapper cursorFieldMapper = new Cursor.CursorMapper();

      public final Business2.BusinessMapper businessFieldMapper = new Business2.BusinessMapper();

      @Override
      public BusinessFeed map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Cursor cursor = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Cursor>() {
          @Override
          public Cursor read(ResponseReader reader) {
            return cursorFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is read as an object
        // and mapped to a Business2. The resulting list may be empty; the constructor rejects only
        // a null list.
        final List<Business2> businesses = reader.readList(FIELDS[2], new ResponseReader.ListReader<Business2>() {
          @Override
          public Business2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Business2>() {
              @Override
              public Business2 read(ResponseReader reader) {
                return businessFieldMapper.map(reader);
              }
            });
          }
        });
        return new BusinessFeed(typename, cursor, businesses);
      }
    }
  }

  /**
   * Paging position of the feed. Its data lives entirely in CursorFragment, reached through
   * getFragments(); this wrapper adds only __typename.
   */
  public static class Cursor {
    /**
     * FIELDS[1] is a fragment field keyed on __typename with the single type condition Cursor.
     * CursorMapper passes it to readConditional, which hands the type name to the callback.
     * FIELDS[0] and FIELDS[1] share the name __typename but serve different reads.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Cursor"
      ))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    /**
     * Private, unlike the other fields, and reachable only through getFragments().
     */
    private final Cursor.Fragments fragments;

    public Cursor(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same writer rather than into a nested object,
          // so they sit beside __typename in the output, as a fragment spread does in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Cursor{"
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
      if (o instanceof Cursor) {
        Cursor that = (Cursor) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Groups the fragments spread into Cursor. Here there is exactly one, CursorFragment, and the
     * constructor requires it.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final CursorFragment cursorFragment;

      public Fragments(CursorFragment cursorFragment) {
        this.cursorFragment = Utils.checkNotNull(cursorFragment, "cursorFragment == null");
      }

      public CursorFragment getCursorFragment() {
        return this.cursorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The local copy is what gets marshalled; the fragment's own marshaller writes its
            // fields straight into the writer passed in.
            final CursorFragment $cursorFragment = cursorFragment;
            if ($cursorFragment != null) {
              $cursorFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "cursorFragment=" + cursorFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.cursorFragment.equals(that.cursorFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= cursorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final CursorFragment.CursorFragmentMapper cursorFragmentFieldMapper = new CursorFragment.CursorFragmentMapper();

        /**
         * conditionalType is not consulted: the CursorFragment mapper runs for whatever type name
         * the response carried. A null result is turned into an exception here, before Fragments
         * is built.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          CursorFragment cursorFragment = cursorFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(cursorFragment, "cursorFragment == null"));
        }
      }
    }

    /**
     * Reads __typename first, then has readConditional map the fragment from the same reader, so
     * both values come from the same cursor object.
     */
    public static final class CursorMapper implements ResponseFieldMapper<Cursor> {
      public final Cursor.Fragments.FragmentsMapper fragmentsFieldMapper = new Cursor.Fragments.FragmentsMapper();

      @Override
      public Cursor map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Cursor.Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Cursor.Fragments>() {
          @Override
          public Cursor.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Cursor(typename, fragments);
      }
    }
  }

  /**
   * One business in the feed: its offers and its locations as separate lists, plus the business
   * details held in BusinessListItemWithShareFragment. Both lists are required but may be empty.
   * Its toString label reads Business.
   */
  public static class Business2 {
    /**
     * Four descriptors used by position: 0 is __typename, 1 is offers, 2 is locations and 3 is the
     * Business fragment. offers takes contextGeoArea, while locations takes originGeoPoint,
     * orderingGeoPoint and contextGeoArea, matching the arguments in QUERY_DOCUMENT. Each map
     * entry names the query variable that fills that argument.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contextGeoArea")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("locations", "locations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("originGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "originGeoPoint")
        .build())
        .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderingGeoPoint")
        .build())
        .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contextGeoArea")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Business"
      ))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    public final List<Offer2> offers;

    public final List<Location1> locations;

    private final Business2.Fragments fragments;

    /**
     * All four values must be non-null; an empty offers or locations list passes.
     */
    public Business2(String typename, List<Offer2> offers,
        List<Location1> locations, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.offers = Utils.checkNotNull(offers, "offers == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public List<Offer2> getOffers() {
      return this.offers;
    }

    public List<Location1> getLocations() {
      return this.locations;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Write order follows FIELDS: __typename, offers and locations, then the fragment's own
          // fields merged into the same object.
          writer.writeString(FIELDS[0], typename);
          // Each offer is written as an object item by its own marshaller, which in turn writes
          // that offer's nested locations.
          writer.writeList(FIELDS[1], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Offer2 $item : (List<Offer2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[2], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Location1 $item : (List<Location1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Business{"
          + "__typename=" + typename + ", "
          + "offers=" + offers + ", "
          + "locations=" + locations + ", "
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
      if (o instanceof Business2) {
        Business2 that = (Business2) o;
        return this.typename.equals(that.typename)
         && this.offers.equals(that.offers)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields folded as elsewhere: for each of typename, offers, locations and fragments,
      // multiply the running value by 1000003 and XOR in its hash. offers and locations are lists,
      // so their order counts in both the hash and equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the single fragment spread into Business, which carries the name, contact, share URL
     * and image fields selected in QUERY_DOCUMENT.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final BusinessListItemWithShareFragment businessListItemWithShareFragment;

      public Fragments(BusinessListItemWithShareFragment businessListItemWithShareFragment) {
        this.businessListItemWithShareFragment = Utils.checkNotNull(businessListItemWithShareFragment, "businessListItemWithShareFragment == null");
      }

      public BusinessListItemWithShareFragment getBusinessListItemWithShareFragment() {
        return this.businessListItemWithShareFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BusinessListItemWithShareFragment $businessListItemWithShareFragment = businessListItemWithShareFragment;
            if ($businessListItemWithShareFragment != null) {
              $businessListItemWithShareFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "businessListItemWithShareFragment=" + businessListItemWithShareFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.businessListItemWithShareFragment.equals(that.businessListItemWithShareFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= businessListItemWithShareFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final BusinessListItemWithShareFragment.Mapper businessListItemWithShareFragmentFieldMapper = new BusinessListItemWithShareFragment.Mapper();

        /**
         * Same rule as the Cursor version: the type name is ignored, and a null fragment result
         * fails before Fragments is built.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          BusinessListItemWithShareFragment businessListItemWithShareFragment = businessListItemWithShareFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(businessListItemWithShareFragment, "businessListItemWithShareFragment == null"));
        }
      }
    }

    /**
     * Three child mappers, one for each nested part. They are created along with the
     * BusinessMapper and reused for every business in the list.
     */
    public static final class BusinessMapper implements ResponseFieldMapper<Business2> {
      public final Offer2.OfferMapper offersFieldMapper = new Offer2.OfferMapper();

      public final Location1.LocationMapper locationsFieldMapper = new Location1.LocationMapper();

      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Business2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Offers are read first, each as an object mapped by offersFieldMapper, which also reads
        // that offer's own location list.
        final List<Offer2> offers = reader.readList(FIELDS[1], new ResponseReader.ListReader<Offer2>() {
          @Override
          public Offer2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer2>() {
              @Override
              public Offer2 read(ResponseReader reader) {
                return offersFieldMapper.map(reader);
              }
            });
          }
        });
        // Business-level locations go through Location1's mapper, not Location's. This list
        // spreads LocationFragment, with address details such as street and postal code, while
        // offer locations use the smaller LocationOfferFragment.
        final List<Location1> locations = reader.readList(FIELDS[2], new ResponseReader.ListReader<Location1>() {
          @Override
          public Location1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Location1>() {
              @Override
              public Location1 read(ResponseReader reader) {
                return locationsFieldMapper.map(reader);
              }
            });
          }
        });
        // The fragment part is read last, from FIELDS[3]; the resulting Fragments wraps
        // BusinessListItemWithShareFragment.
        final Fragments fragments = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Business2(typename, offers, locations, fragments);
      }
    }
  }

  /**
   * One offer of a business, holding the offer's own locations and the OfferListItemFragment
   * details. Its toString label reads Offer.
   */
  public static class Offer2 {
    /**
     * Indices: 0 is __typename, 1 is locations and 2 is the Offer fragment. The locations argument
     * map lists orderingGeoPoint then originGeoPoint, in the order the offer's locations selection
     * writes them. contextGeoArea is not passed at this level, only to offers itself.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("locations", "locations", new UnmodifiableMapBuilder<String, Object>(2)
        .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderingGeoPoint")
        .build())
        .put("originGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "originGeoPoint")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Offer"
      ))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    public final List<Location> locations;

    private final Offer2.Fragments fragments;

    public Offer2(String typename, List<Location> locations,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public List<Location> getLocations() {
      return this.locations;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each location is written by Location's marshaller, which emits __typename and then the
          // LocationOfferFragment fields.
          writer.writeList(FIELDS[1], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Location $item : (List<Location>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer{"
          + "__typename=" + typename + ", "
          + "locations=" + locations + ", "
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
      if (o instanceof Offer2) {
        Offer2 that = (Offer2) o;
        return this.typename.equals(that.typename)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three terms folded in order: typename, then locations, then fragments. Because the
      // locations list is part of the hash, reordering the same locations changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wraps the one fragment spread into Offer. As the query text shows, OfferListItemFragment
     * brings in the offer state fields itself through OfferStateMetaFragment.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final OfferListItemFragment offerListItemFragment;

      public Fragments(OfferListItemFragment offerListItemFragment) {
        this.offerListItemFragment = Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
      }

      public OfferListItemFragment getOfferListItemFragment() {
        return this.offerListItemFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final OfferListItemFragment $offerListItemFragment = offerListItemFragment;
            if ($offerListItemFragment != null) {
              $offerListItemFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offerListItemFragment=" + offerListItemFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.offerListItemFragment.equals(that.offerListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= offerListItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final OfferListItemFragment.OfferListItemFragmentMapper offerListItemFragmentFieldMapper = new OfferListItemFragment.OfferListItemFragmentMapper();

        /**
         * Maps the offer fragment from the same reader that holds the offer's other fields.
         * conditionalType is ignored, and a null result fails.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          OfferListItemFragment offerListItemFragment = offerListItemFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null"));
        }
      }
    }

    /**
     * locationFieldMapper and fragmentsFieldMapper are each shared by all offers read through this
     * mapper.
     */
    public static final class OfferMapper implements ResponseFieldMapper<Offer2> {
      public final Location.LocationMapper locationFieldMapper = new Location.LocationMapper();

      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Offer2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final List<Location> locations = reader.readList(FIELDS[1], new ResponseReader.ListReader<Location>() {
          @Override
          public Location read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Location>() {
              @Override
              public Location read(ResponseReader reader) {
                return locationFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after the location list, from FIELDS[2].
        final Fragments fragments = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Offer2(typename, locations, fragments);
      }
    }
  }

  /**
   * A location attached to an offer. It carries only __typename and a LocationOfferFragment; the
   * distance, phone and full street address selected for business locations are not requested
   * here, which is why offer locations use this class rather than Location1.
   */
  public static class Location {
    /**
     * FIELDS[1] is the fragment field with type condition Location, which LocationMapper uses
     * through readConditional.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Location"
      ))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    private final Location.Fragments fragments;

    public Location(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment fields are written into the same writer, next to __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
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
      if (o instanceof Location) {
        Location that = (Location) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the LocationOfferFragment, which selects id, name, a short address and the external
     * place ids.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final LocationOfferFragment locationOfferFragment;

      public Fragments(LocationOfferFragment locationOfferFragment) {
        this.locationOfferFragment = Utils.checkNotNull(locationOfferFragment, "locationOfferFragment == null");
      }

      public LocationOfferFragment getLocationOfferFragment() {
        return this.locationOfferFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LocationOfferFragment $locationOfferFragment = locationOfferFragment;
            if ($locationOfferFragment != null) {
              $locationOfferFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "locationOfferFragment=" + locationOfferFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.locationOfferFragment.equals(that.locationOfferFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= locationOfferFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final LocationOfferFragment.Mapper locationOfferFragmentFieldMapper = new LocationOfferFragment.Mapper();

        /**
         * Ignores conditionalType and requires a non-null LocationOfferFragment.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          LocationOfferFragment locationOfferFragment = locationOfferFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(locationOfferFragment, "locationOfferFragment == null"));
        }
      }
    }

    /**
     * Reads __typename, then the fragment through readConditional with FIELDS[1]; a null from
     * either step fails in the Location constructor.
     */
    public static final class LocationMapper implements ResponseFieldMapper<Location> {
      public final Location.Fragments.FragmentsMapper fragmentsFieldMapper = new Location.Fragments.FragmentsMapper();

      @Override
      public Location map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Location.Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Location.Fragments>() {
          @Override
          public Location.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Location(typename, fragments);
      }
    }
  }

  /**
   * A location listed directly on a business. It has the same shape as Location, but its fragment
   * is LocationFragment, which adds distance, url, phone, share URL and a full street address. Its
   * toString label is Location1, while the other classes drop the number.
   */
  public static class Location1 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Location"
      ))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String typename;

    private final Location1.Fragments fragments;

    public Location1(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location1{"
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
      if (o instanceof Location1) {
        Location1 that = (Location1) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the single LocationFragment for this location; the constructor rejects null.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final LocationFragment locationFragment;

      public Fragments(LocationFragment locationFragment) {
        this.locationFragment = Utils.checkNotNull(locationFragment, "locationFragment == null");
      }

      public LocationFragment getLocationFragment() {
        return this.locationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LocationFragment $locationFragment = locationFragment;
            if ($locationFragment != null) {
              $locationFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "locationFragment=" + locationFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.locationFragment.equals(that.locationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= locationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        public final LocationFragment.LocationFragmentMapper locationFragmentFieldMapper = new LocationFragment.LocationFragmentMapper();

        /**
         * conditionalType goes unused: the LocationFragment mapper always runs on the current
         * reader, and a null result fails.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          LocationFragment locationFragment = locationFragmentFieldMapper.map(reader);
          return new Fragments(Utils.checkNotNull(locationFragment, "locationFragment == null"));
        }
      }
    }

    /**
     * Has the same simple name as the mapper in Location, so outside code must qualify it as
     * Location1.LocationMapper, as BusinessMapper does.
     */
    public static final class LocationMapper implements ResponseFieldMapper<Location1> {
      public final Location1.Fragments.FragmentsMapper fragmentsFieldMapper = new Location1.Fragments.FragmentsMapper();

      @Override
      public Location1 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Location1.Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Location1.Fragments>() {
          @Override
          public Location1.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Location1(typename, fragments);
      }
    }
  }

  /**
   * Fluent builder for the query. collectionId starts null and must be set before build(); every
   * other argument starts as Input.absent(), so any argument not set is left out of the request
   * entirely.
   */
  public static final class Builder {
    /**
     * Required; build() throws while this is still null.
     */
    private String collectionId;

    /**
     * absent means the argument is not sent at all, which differs from sending a null.
     */
    private Input<String> cursor = Input.absent();

    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<Double>> orderingGeoPoint = Input.absent();

    private Input<List<List<Double>>> contextGeoArea = Input.absent();

    private Input<Integer> limit = Input.absent();

    public Builder() {
    }

    /**
     * Stores the value as given; a null is not rejected until build().
     */
    public Builder collectionId(String collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, so passing null marks cursor as defined with a null
     * value and the request carries an explicit null. Never calling the setter leaves cursor
     * absent.
     */
    public Builder cursor(String cursor) {
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    /**
     * The length of the list is not checked here. A null becomes an explicit null in the request,
     * as for cursor.
     */
    public Builder originGeoPoint(List<Double> originGeoPoint) {
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    public Builder orderingGeoPoint(List<Double> orderingGeoPoint) {
      this.orderingGeoPoint = Input.fromNullable(orderingGeoPoint);
      return this;
    }

    /**
     * Takes a list of lists; the marshaller writes it as a nested list, and writes any null inner
     * list as a null item.
     */
    public Builder contextGeoArea(List<List<Double>> contextGeoArea) {
      this.contextGeoArea = Input.fromNullable(contextGeoArea);
      return this;
    }

    /**
     * A null here is sent as an explicit null limit; it does not remove the argument from the
     * request.
     */
    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * Sets the input for {@code cursor} which can be set to {@code null}.
     */
    public Builder cursor(Input<String> cursor) {
      // The wrapper itself must not be null. Pass Input.absent() to reset the argument to not
      // sent, or Input.fromNullable(null) to send a null.
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      return this;
    }

    /**
     * Sets the input for {@code originGeoPoint} which can be set to {@code null}.
     */
    public Builder originGeoPoint(Input<List<Double>> originGeoPoint) {
      this.originGeoPoint = Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
      return this;
    }

    /**
     * Sets the input for {@code orderingGeoPoint} which can be set to {@code null}.
     */
    public Builder orderingGeoPoint(Input<List<Double>> orderingGeoPoint) {
      this.orderingGeoPoint = Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
      return this;
    }

    /**
     * Sets the input for {@code contextGeoArea} which can be set to {@code null}.
     */
    public Builder contextGeoArea(Input<List<List<Double>>> contextGeoArea) {
      this.contextGeoArea = Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
      return this;
    }

    /**
     * Sets the input for {@code limit} which can be set to {@code null}.
     */
    public Builder limit(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * Checks the one required value, then defers to the constructor, which checks it again along
     * with the Input fields. Those fields are never null at this point, because they start as
     * absent and the Input setters reject null.
     */
    public CollectionBusinessListQuery build() {
      Utils.checkNotNull(collectionId, "collectionId == null");
      return new CollectionBusinessListQuery(collectionId, cursor, originGeoPoint, orderingGeoPoint, contextGeoArea, limit);
    }
  }

  /**
   * Immutable holder of the query arguments, offering two views of them: valueMap() for lookup by
   * variable name and marshaller() for writing the variables object. Both views include an
   * optional argument only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final String collectionId;

    private final Input<String> cursor;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<Double>> orderingGeoPoint;

    private final Input<List<List<Double>>> contextGeoArea;

    private final Input<Integer> limit;

    /**
     * LinkedHashMap keeps insertion order, so collectionId comes first, followed by the defined
     * optional arguments in declaration order. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String collectionId, Input<String> cursor,
        Input<List<Double>> originGeoPoint, Input<List<Double>> orderingGeoPoint,
        Input<List<List<Double>>> contextGeoArea, Input<Integer> limit) {
      // No null checks here, because the query constructor performs them before calling this. A
      // null Input passed in directly fails at its defined test below.
      this.collectionId = collectionId;
      this.cursor = cursor;
      this.originGeoPoint = originGeoPoint;
      this.orderingGeoPoint = orderingGeoPoint;
      this.contextGeoArea = contextGeoArea;
      this.limit = limit;
      // Optional inputs are only included when they were explicitly set.
      this.valueMap.put("collectionId", collectionId);
      // A defined Input with a null value still adds its key, mapped to null, while an absent
      // Input adds nothing. For example, cursor(null) on the Builder yields a cursor key holding
      // null, whereas leaving cursor unset yields no key at all.
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
      if (originGeoPoint.defined) {
        this.valueMap.put("originGeoPoint", originGeoPoint.value);
      }
      if (orderingGeoPoint.defined) {
        this.valueMap.put("orderingGeoPoint", orderingGeoPoint.value);
      }
      if (contextGeoArea.defined) {
        this.valueMap.put("contextGeoArea", contextGeoArea.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public String getCollectionId() {
      return collectionId;
    }

    public Input<String> getCursor() {
      return cursor;
    }

    public Input<List<Double>> getOriginGeoPoint() {
      return originGeoPoint;
    }

    public Input<List<Double>> getOrderingGeoPoint() {
      return orderingGeoPoint;
    }

    public Input<List<List<Double>>> getContextGeoArea() {
      return contextGeoArea;
    }

    public Input<Integer> getLimit() {
      return limit;
    }

    /**
     * Read-only view of the internal map. Only the constructor fills that map, so the view does
     * not change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // collectionId is always written, through the ID custom type, so its JSON form is
          // decided by whatever the library has registered for that type.
          writer.writeCustom("collectionId", CustomType.ID, collectionId);
          if (cursor.defined) {
            // Skipped entirely when absent, so the key does not appear in the variables object.
            writer.writeString("cursor", cursor.value);
          }
          if (originGeoPoint.defined) {
            // When the value is null, a null ListWriter is passed and the key is written with a
            // null value; otherwise each element is written as a double in list order. For [1.5,
            // 2.5] the output list holds those two numbers in that order.
            writer.writeList("originGeoPoint", originGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : originGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          if (orderingGeoPoint.defined) {
            writer.writeList("orderingGeoPoint", orderingGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : orderingGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          if (contextGeoArea.defined) {
            // Two levels: the outer ListWriter writes one item per inner list, and each inner list
            // is written as a nested list of doubles, or as null when that inner list is null. For
            // [[1.0, 2.0], [3.0, 4.0]] the output is a list of two lists of two numbers each.
            writer.writeList("contextGeoArea", contextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (List<Double> $item : contextGeoArea.value) {
                  listItemWriter.writeList($item != null ? new InputFieldWriter.ListWriter() {
                    @Override
                    public void write(InputFieldWriter.ListItemWriter listItemWriter)
                        throws IOException {
                      // $item comes from the enclosing loop and is effectively final for each
                      // pass, which lets this anonymous class read it.
                      for (Double $itemItem : $item) {
                        listItemWriter.writeDouble($itemItem);
                      }
                    }
                  } : null);
                }
              }
            } : null);
          }
          if (limit.defined) {
            // limit.value may be null when set through fromNullable(null); it is passed to
            // writeInt as is.
            writer.writeInt("limit", limit.value);
          }
        }
      };
    }
  }
}
