/*
 * Describes one GraphQL read, "BusinessesList", that fetches a feed of businesses with their
 * offers and locations, plus a paging cursor. Callers fill a Builder, which passes Input-wrapped
 * variables to the query and on into Variables. Variables both lists the defined values and writes
 * them out through an InputFieldMarshaller. On the response side, responseFieldMapper() yields
 * Data.Mapper, which walks a tree of nested mappers: Data to BusinessFeed, then Cursor and
 * Business2, then Offer2/OfferLocation and BusinessLocation. Each level reads its own FIELDS array
 * and hands the shared fragment selections to the fragment classes. Every result class can marshal
 * itself back through the same FIELDS, in the same order.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query type parameters are Data for both the raw and wrapped result, so wrapData can hand the
 * parsed tree back unchanged.
 */
public final class BusinessesListQuery implements Query<BusinessesListQuery.Data, BusinessesListQuery.Data, BusinessesListQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is kept as an exact constant and must not be
   * edited independently of QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "45ade30c1a9eb77ec827796b29ea2f6ff1a6bc16c1b0447d712fa0f1b242cdfc";

  /**
   * Full query text plus every fragment it spreads, including OfferStateMetaFragment, which
   * OfferListItemFragment uses. The field names, argument names and nesting here must match the
   * FIELDS arrays below. For example, the Business2 mapper reads "offers" and "locations" under
   * each business exactly as written here. Renaming a field in one place only would make the
   * reader look up a key the server never sends.
   */
  public static final String QUERY_DOCUMENT = "query BusinessesList($cursor: String, $q: String, $bookmarked: Boolean, $originGeoPoint: [Float!], $orderingGeoPoint: [Float!], $contextGeoArea: [[Float!]!], $stateTypes: [String!]) {\n  businessFeed(cursor: $cursor, q: $q, bookmarkedOffersOnly: $bookmarked, orderingGeoPoint: $orderingGeoPoint) {\n    __typename\n    cursor {\n      __typename\n      ...CursorFragment\n    }\n    businesses {\n      __typename\n      ...BusinessListItemWithShareFragment\n      offers(contextGeoArea: $contextGeoArea, stateTypes: $stateTypes) {\n        __typename\n        ...OfferListItemFragment\n        locations(contextGeoArea: $contextGeoArea, orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint) {\n          __typename\n          ...LocationOfferFragment\n        }\n      }\n      locations(originGeoPoint: $originGeoPoint, orderingGeoPoint: $orderingGeoPoint, contextGeoArea: $contextGeoArea) {\n        __typename\n        ...LocationFragment\n      }\n    }\n  }\n}\nfragment OfferListItemFragment on Offer {\n  __typename\n  id\n  headline\n  subhead\n  shareUrl\n  flags\n  isBookmarked\n  schedules\n  heroImages {\n    __typename\n    url\n  }\n  stateMeta {\n    __typename\n    ...OfferStateMetaFragment\n  }\n}\nfragment BusinessListItemWithShareFragment on Business {\n  __typename\n  id\n  name\n  shortName\n  phone\n  url\n  desc\n  shareUrl\n  profileImages {\n    __typename\n    url\n  }\n  heroStandardImages {\n    __typename\n    url\n  }\n}\nfragment CursorFragment on Cursor {\n  __typename\n  next\n  previous\n}\nfragment LocationOfferFragment on Location {\n  __typename\n  id\n  name\n  address {\n    __typename\n    id\n    city\n    state\n    country\n    centre\n    nameShort\n    timezone\n  }\n  externalPlaceIds {\n    __typename\n    osm\n    google\n    yelp\n    directwest\n  }\n}\nfragment LocationFragment on Location {\n  __typename\n  id\n  name\n  distance\n  url\n  phone\n  shareUrl\n  address {\n    __typename\n    id\n    suite\n    streetAddress\n    street\n    postalcode\n    city\n    state\n    country\n    centre\n    nameShort\n    timezone\n  }\n  externalPlaceIds {\n    __typename\n    osm\n    google\n    yelp\n    directwest\n  }\n}\nfragment OfferStateMetaFragment on OfferStateMeta {\n  __typename\n  actionTarget\n  actionType\n  stateType\n  progressCurrent\n  progressTotal\n}";

  /**
   * Anonymous OperationName returning the operation's declared name; it is shared by every
   * instance, since name() returns this constant.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BusinessesList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object every
   * time.
   */
  private final Variables queryVariables;

  /**
   * Every argument is an Input wrapper, not a raw value. An absent Input leaves the variable out
   * of the request, while a defined Input holding null sends an explicit null. The Input
   * references themselves must not be null.
   */
  public BusinessesListQuery(Input<String> cursor, Input<String> q, Input<Boolean> bookmarked,
      Input<List<Double>> originGeoPoint, Input<List<Double>> orderingGeoPoint,
      Input<List<List<Double>>> contextGeoArea, Input<List<String>> stateTypes) {
    // Null checks run before Variables is built, so a null wrapper fails here with a
    // NullPointerException naming the parameter rather than later inside Variables.
    Utils.checkNotNull(cursor, "cursor == null");
    Utils.checkNotNull(q, "q == null");
    Utils.checkNotNull(bookmarked, "bookmarked == null");
    Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
    Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
    Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
    Utils.checkNotNull(stateTypes, "stateTypes == null");
    // Argument order must match the Variables constructor, because several parameters share a
    // type. Swapping originGeoPoint and orderingGeoPoint would compile but send each point under
    // the other's name.
    queryVariables = new Variables(cursor, q, bookmarked, originGeoPoint, orderingGeoPoint, contextGeoArea, stateTypes);
  }

  /**
   * Preferred way to build the query: each unset variable stays Input.absent() and is omitted from
   * the request.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public Variables variables() {
    return queryVariables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper, and with it a fresh tree of child mappers, is created on each call; no
    // mapper state is shared between responses.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Identity: the parsed Data is already the public result type.
    return data;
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
   * Collects the seven variables; all start absent, so build() with no setter calls yields a query
   * whose valueMap is empty.
   */
  public static final class Builder {
    /**
     * Input.absent() marks the variable undefined, which both Variables.valueMap and the
     * marshaller skip entirely.
     */
    private Input<String> cursor = Input.absent();

    private Input<String> q = Input.absent();

    private Input<Boolean> bookmarked = Input.absent();

    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<Double>> orderingGeoPoint = Input.absent();

    private Input<List<List<Double>>> contextGeoArea = Input.absent();

    private Input<List<String>> stateTypes = Input.absent();

    public Builder cursor(String cursor) {
      // Input.fromNullable marks the input as defined even for null. cursor(null) therefore sends
      // "cursor": null, unlike never calling this setter, which omits the key.
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    public Builder q(String q) {
      // Same rule as cursor: q(null) sends an explicit null, and q("pizza") sends "q": "pizza".
      this.q = Input.fromNullable(q);
      return this;
    }

    public Builder bookmarked(Boolean bookmarked) {
      // The Boolean is boxed so that null can reach fromNullable and be sent as an explicit null.
      this.bookmarked = Input.fromNullable(bookmarked);
      return this;
    }

    public Builder originGeoPoint(List<Double> originGeoPoint) {
      // The list is stored as given, not copied. Later changes to the caller's list before
      // marshalling would show up in the request, because the marshaller iterates this reference.
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    public Builder orderingGeoPoint(List<Double> orderingGeoPoint) {
      // Like originGeoPoint, this list is written element by element as doubles when the variables
      // are marshalled.
      this.orderingGeoPoint = Input.fromNullable(orderingGeoPoint);
      return this;
    }

    public Builder contextGeoArea(List<List<Double>> contextGeoArea) {
      // A list of lists of doubles, for example [[1.0, 2.0], [3.0, 4.0]]. It is written as a
      // nested list by the marshaller, and an inner null is written as a null item.
      this.contextGeoArea = Input.fromNullable(contextGeoArea);
      return this;
    }

    public Builder stateTypes(List<String> stateTypes) {
      // Each String in the list is written as-is; a null list, rather than an empty one, becomes
      // an explicit null.
      this.stateTypes = Input.fromNullable(stateTypes);
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code cursor}.
     */
    public Builder cursorInput(Input<String> cursor) {
      // Unlike cursor(String), this accepts a ready Input, so passing Input.absent() here undoes
      // an earlier cursor(...) call. A null Input reference is rejected at once.
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code q}.
     */
    public Builder qInput(Input<String> q) {
      // Lets callers reset q to absent or pass a pre-built Input; the null check matches the one
      // the constructor repeats.
      this.q = Utils.checkNotNull(q, "q == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code bookmarked}.
     */
    public Builder bookmarkedInput(Input<Boolean> bookmarked) {
      // Passing Input.fromNullable(null) here has the same effect as bookmarked(null): an explicit
      // null is sent.
      this.bookmarked = Utils.checkNotNull(bookmarked, "bookmarked == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code originGeoPoint}.
     */
    public Builder originGeoPointInput(Input<List<Double>> originGeoPoint) {
      // Stores the given wrapper directly; the list inside it is not copied.
      this.originGeoPoint = Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code orderingGeoPoint}.
     */
    public Builder orderingGeoPointInput(Input<List<Double>> orderingGeoPoint) {
      // Same contract as the other Input setters: null wrapper rejected, absent wrapper omits the
      // variable.
      this.orderingGeoPoint = Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code contextGeoArea}.
     */
    public Builder contextGeoAreaInput(Input<List<List<Double>>> contextGeoArea) {
      // Accepts the nested list wrapper unchanged; the marshaller later handles null inner lists.
      this.contextGeoArea = Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
      return this;
    }

    /**
     * Sets the value for {@link BusinessesListQuery#variables() variable} {@code stateTypes}.
     */
    public Builder stateTypesInput(Input<List<String>> stateTypes) {
      // Overrides whatever stateTypes(...) set earlier; the last setter call wins.
      this.stateTypes = Utils.checkNotNull(stateTypes, "stateTypes == null");
      return this;
    }

    /**
     * May be called repeatedly. Each call builds an independent query from the Builder's current
     * fields, which keep their values after building.
     */
    public BusinessesListQuery build() {
      return new BusinessesListQuery(cursor, q, bookmarked, originGeoPoint, orderingGeoPoint, contextGeoArea, stateTypes);
    }
  }

  /**
   * Holds the seven inputs in two forms: the raw Input fields, which the marshaller reads, and
   * valueMap, a plain name-to-value map with only the defined entries.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> cursor;

    private final Input<String> q;

    private final Input<Boolean> bookmarked;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<Double>> orderingGeoPoint;

    private final Input<List<List<Double>>> contextGeoArea;

    private final Input<List<String>> stateTypes;

    /**
     * LinkedHashMap keeps insertion order, so entries follow the fixed order of the puts below
     * (cursor, q, bookmarked, originGeoPoint, orderingGeoPoint, contextGeoArea, stateTypes)
     * whatever order the Builder setters were called in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not null-check its arguments: a null Input here throws NullPointerException at the
     * first .defined access. Only the enclosing query's constructor performs named checks.
     */
    public Variables(Input<String> cursor, Input<String> q, Input<Boolean> bookmarked,
        Input<List<Double>> originGeoPoint, Input<List<Double>> orderingGeoPoint,
        Input<List<List<Double>>> contextGeoArea, Input<List<String>> stateTypes) {
      this.cursor = cursor;
      this.q = q;
      this.bookmarked = bookmarked;
      this.originGeoPoint = originGeoPoint;
      this.orderingGeoPoint = orderingGeoPoint;
      this.contextGeoArea = contextGeoArea;
      this.stateTypes = stateTypes;
      // Each variable is added only when defined. Example: a builder with q("pizza") and
      // bookmarked(true) only gives {q=pizza, bookmarked=true}, and with bookmarked(null) instead
      // the map holds bookmarked=null.
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
      if (q.defined) {
        this.valueMap.put("q", q.value);
      }
      if (bookmarked.defined) {
        this.valueMap.put("bookmarked", bookmarked.value);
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
      if (stateTypes.defined) {
        this.valueMap.put("stateTypes", stateTypes.value);
      }
    }

    public Input<String> getCursor() {
      return cursor;
    }

    public Input<String> getQ() {
      return q;
    }

    public Input<Boolean> getBookmarked() {
      return bookmarked;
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

    public Input<List<String>> getStateTypes() {
      return stateTypes;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view; callers cannot add or remove variables through it, and the view
      // reflects the map built in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined variables as valueMap, but with typed writer calls, so lists are
      // written item by item rather than as opaque objects.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The defined check mirrors valueMap: an absent cursor writes nothing, while a defined
          // null writes a null string.
          if (cursor.defined) {
            writer.writeString("cursor", (String) cursor.value);
          }
          if (q.defined) {
            writer.writeString("q", (String) q.value);
          }
          if (bookmarked.defined) {
            writer.writeBoolean("bookmarked", (Boolean) bookmarked.value);
          }
          if (originGeoPoint.defined) {
            // A defined but null list passes a null ListWriter, which writes the variable as null
            // instead of an empty list. Example: originGeoPoint [52.1, -106.6] is written as two
            // doubles in that order.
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
            // Two levels of ListWriter: the outer one writes one item per inner list, and the
            // inner one writes that list's doubles.
            writer.writeList("contextGeoArea", contextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (List<Double> $item : contextGeoArea.value) {
                  // The inner listItemWriter parameter shadows the outer one, so the doubles go
                  // into the inner list. A null inner list becomes a null item; for example
                  // [[1.0], null] writes a one-double list followed by null.
                  listItemWriter.writeList($item != null ? new InputFieldWriter.ListWriter() {
                    @Override
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                      for (Double $value : $item) {
                        listItemWriter.writeDouble($value);
                      }
                    }
                  } : null);
                }
              }
            } : null);
          }
          // Strings are written one by one, in list order; an empty list writes an empty array,
          // and a null list writes null.
          if (stateTypes.defined) {
            writer.writeList("stateTypes", stateTypes.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : stateTypes.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds just the businessFeed object, and the constructor
   * requires that object to be non-null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each businessFeed argument to a variable by name. The argument
     * "bookmarkedOffersOnly" takes the variable "bookmarked". The remaining variables are consumed
     * by nested fields, not here. The false flag declares the field non-optional.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("businessFeed", "businessFeed", new UnmodifiableMapBuilder<String, Object>(4)
        .put("cursor", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cursor")
        .build())
        .put("q", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "q")
        .build())
        .put("bookmarkedOffersOnly", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookmarked")
        .build())
        .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderingGeoPoint")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Public and final, so the getter and direct field access return the same object.
     */
    public final BusinessFeed businessFeed;

    /**
     * Cached text for toString. It is built on first call and never rebuilt, which is consistent
     * only because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag instead of testing $hashCode != 0, so a real hash of 0 is still cached after
     * the first computation.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * A response without businessFeed fails here with NullPointerException "businessFeed == null"
     * rather than producing a partial Data.
     */
    public Data(BusinessFeed businessFeed) {
      this.businessFeed = Utils.checkNotNull(businessFeed, "businessFeed == null");
    }

    public BusinessFeed getBusinessFeed() {
      return businessFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // FIELDS[0] supplies the name and arguments, and the nested BusinessFeed marshaller
          // writes the object's content.
          writer.writeObject(FIELDS[0], businessFeed.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string; both get the same text because the
      // inputs are final.
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality is structural: two Data objects are equal when their feeds are equal, which
        // recursively compares typenames, cursors, businesses and fragments.
        return this.businessFeed.equals(that.businessFeed);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as every class here: start at 1, then for each field multiply by 1000003 and
        // XOR the field's hash. With one field this is 1000003 ^ businessFeed.hashCode(); a feed
        // hash of 3 gives 1000000.
        h *= 1000003;
        h ^= businessFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for reading a response: it reads the businessFeed object and delegates its
     * content to a BusinessFeed.Mapper created once per Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final BusinessFeed.Mapper businessFeedFieldMapper = new BusinessFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the field's name and arguments from FIELDS[0] and calls the
        // ObjectReader with a reader positioned on that object.
        final BusinessFeed businessFeed = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<BusinessFeed>() {
          @Override
          public BusinessFeed read(ResponseReader reader) {
            return businessFeedFieldMapper.map(reader);
          }
        });
        // Construction enforces non-null, so a null result from readObject surfaces as a
        // NullPointerException here.
        return new Data(businessFeed);
      }
    }
  }

  /**
   * The feed object: a __typename string, one Cursor for paging, and the list of businesses, in
   * that FIELDS order.
   */
  public static class BusinessFeed {
    /**
     * Index positions matter: the marshaller and mapper below refer to these entries as FIELDS[0],
     * [1] and [2]. Inserting an entry would shift every later index.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("businesses", "businesses", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final Cursor cursor;

    public final List<Business2> businesses;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BusinessFeed(String typename, Cursor cursor,
        List<Business2> businesses) {
      // All three fields are required; an empty businesses list is accepted, but a missing list is
      // rejected.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.businesses = Utils.checkNotNull(businesses, "businesses == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public Cursor getCursor() {
      return this.cursor;
    }

    public List<Business2> getBusinesses() {
      return this.businesses;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], cursor.marshaller());
          // The ListWriter receives the list as a raw List and casts it back. Each Business2
          // writes itself through its own marshaller, in list order.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        // Three fields give three multiply-then-XOR rounds. The multiplications overflow int and
        // wrap, which is expected and keeps the result within 32 bits.
        h ^= businesses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Child mappers are created once per BusinessFeed.Mapper and reused for every business in the
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<BusinessFeed> {
      public final Cursor.Mapper cursorFieldMapper = new Cursor.Mapper();

      public final Business2.Mapper business2FieldMapper = new Business2.Mapper();

      @Override
      public BusinessFeed map(ResponseReader reader) {
        // Reads follow the FIELDS order: typename, then cursor, then businesses.
        final String typename = reader.readString(FIELDS[0]);
        final Cursor cursor = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Cursor>() {
          @Override
          public Cursor read(ResponseReader reader) {
            return cursorFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and mapped by the shared Business2.Mapper. A JSON
        // list of three businesses yields a List of three Business2 in the same order.
        final List<Business2> businesses = reader.readList(FIELDS[2], new ResponseReader.ListReader<Business2>() {
          @Override
          public Business2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Business2>() {
              @Override
              public Business2 read(ResponseReader reader) {
                return business2FieldMapper.map(reader);
              }
            });
          }
        });
        return new BusinessFeed(typename, cursor, businesses);
      }
    }
  }

  /**
   * Paging cursor wrapper: its data lives entirely in CursorFragment, reached through Fragments;
   * this class adds only __typename.
   */
  public static class Cursor {
    /**
     * The second entry is a fragment field keyed on "__typename" with the single type condition
     * "Cursor"; it is read with readConditional, not as a nested object.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("Cursor"))
    };

    public final String typename;

    /**
     * Private, but exposed through getFragments(); required non-null by the constructor.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
          // Fragment fields are written into the same object as __typename rather than nested,
          // because a fragment spread adds its fields to the enclosing selection.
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

    public static final class Mapper implements ResponseFieldMapper<Cursor> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Cursor map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readConditional passes the object's type string and the current reader to the callback.
        // The fragment is mapped from that same reader, so it reads sibling fields of this object.
        Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Cursor(typename, fragments);
      }
    }

    /**
     * Groups the named fragment selections for Cursor; here there is exactly one, CursorFragment.
     */
    public static class Fragments {
      public final CursorFragment cursorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            // Writes the fragment's fields into the writer the caller already has open, so they
            // land beside __typename.
            if (cursorFragment != null) {
              cursorFragment.marshaller().marshal(writer);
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

      /**
       * Not a ResponseFieldMapper; it is invoked only through read(reader, conditionalType) from
       * Cursor.Mapper.
       */
      public static final class Mapper {
        public final CursorFragment.CursorFragmentMapper cursorFragmentFieldMapper = new CursorFragment.CursorFragmentMapper();

        /**
         * The conditionalType argument is not consulted: CursorFragment is mapped from the reader
         * for every object that reaches here.
         */
        public Fragments read(ResponseReader reader, String conditionalType) {
          CursorFragment cursorFragment = cursorFragmentFieldMapper.map(reader);
          // A null fragment result fails here with the fragment's name in the message, before the
          // Fragments constructor repeats the same check.
          Utils.checkNotNull(cursorFragment, "cursorFragment == null");
          return new Fragments(cursorFragment);
        }

        /**
         * Delegates to read and returns the same Fragments instance, typed as Object.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * One business in the feed: its own __typename, its offers, its locations and the
   * BusinessListItemWithShareFragment fields. The printed label is "Business".
   */
  public static class Business2 {
    /**
     * Offers take contextGeoArea and stateTypes; locations take originGeoPoint, orderingGeoPoint
     * and contextGeoArea, all by variable reference. Index 3, the fragment entry, is what the
     * mapper passes to readConditional.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", new UnmodifiableMapBuilder<String, Object>(2)
        .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contextGeoArea")
        .build())
        .put("stateTypes", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stateTypes")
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
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("Business"))
    };

    public final String typename;

    public final List<Offer2> offers;

    /**
     * Locations of the business itself, distinct from each offer's locations: they use the
     * LocationFragment selection, which includes distance, url, phone and street details.
     */
    public final List<BusinessLocation> locations;

    /**
     * Required, like the lists; a business without the fragment data cannot be constructed.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Business2(String typename, List<Offer2> offers,
        List<BusinessLocation> locations, Fragments fragments) {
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

    public List<BusinessLocation> getLocations() {
      return this.locations;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Write order matches FIELDS: typename, then offers, then locations, then the fragment fields
     * spread into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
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
              for (BusinessLocation $item : (List<BusinessLocation>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Spreads the business fragment fields last, into the same writer as the lists, not as a
          // nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads "Business" although the class is Business2, so log output shows that
        // name.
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
      // All four fields take part. Two businesses with identical fragments but offers in a
      // different order are unequal, because List.equals is order-sensitive.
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
      if (!$hashCodeMemoized) {
        // Four rounds of multiply-and-XOR over typename, offers, locations and fragments; changing
        // the field order here changes the hash but not equality.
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
     * Holds one mapper per child kind. These are reused for every offer and location of every
     * business this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Business2> {
      public final Offer2.Mapper offer2FieldMapper = new Offer2.Mapper();

      public final BusinessLocation.Mapper businessLocationFieldMapper = new BusinessLocation.Mapper();

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Business2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each offer object is mapped by the shared Offer2.Mapper. An empty JSON list gives an
        // empty List, which the constructor accepts.
        final List<Offer2> offers = reader.readList(FIELDS[1], new ResponseReader.ListReader<Offer2>() {
          @Override
          public Offer2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer2>() {
              @Override
              public Offer2 read(ResponseReader reader) {
                return offer2FieldMapper.map(reader);
              }
            });
          }
        });
        // Reads the business's own locations with BusinessLocation.Mapper, separate from the offer
        // locations read inside each Offer2.
        final List<BusinessLocation> locations = reader.readList(FIELDS[2], new ResponseReader.ListReader<BusinessLocation>() {
          @Override
          public BusinessLocation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BusinessLocation>() {
              @Override
              public BusinessLocation read(ResponseReader reader) {
                return businessLocationFieldMapper.map(reader);
              }
            });
          }
        });
        // Uses FIELDS[3], the fragment entry. Passing a list entry's index here would read the
        // wrong field.
        Fragments fragments = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Business2(typename, offers, locations, fragments);
      }
    }

    /**
     * Holds the one fragment selection spread on Business.
     */
    public static class Fragments {
      public final BusinessListItemWithShareFragment businessListItemWithShareFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            if (businessListItemWithShareFragment != null) {
              businessListItemWithShareFragment.marshaller().marshal(writer);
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

      public static final class Mapper {
        public final BusinessListItemWithShareFragment.Mapper businessListItemWithShareFragmentFieldMapper = new BusinessListItemWithShareFragment.Mapper();

        /**
         * Ignores conditionalType and maps the business fragment from the same reader that holds
         * this object's fields.
         */
        public Fragments read(ResponseReader reader, String conditionalType) {
          BusinessListItemWithShareFragment businessListItemWithShareFragment = businessListItemWithShareFragmentFieldMapper.map(reader);
          Utils.checkNotNull(businessListItemWithShareFragment, "businessListItemWithShareFragment == null");
          return new Fragments(businessListItemWithShareFragment);
        }

        /**
         * Same result as read, returned as Object.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * One offer of a business: __typename, the offer's locations filtered by the geo variables, and
   * the OfferListItemFragment fields. The printed label is "Offer".
   */
  public static class Offer2 {
    /**
     * The locations arguments come from three variables and are listed as contextGeoArea,
     * orderingGeoPoint, originGeoPoint. FIELDS[2] is the fragment entry.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("locations", "locations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contextGeoArea")
        .build())
        .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderingGeoPoint")
        .build())
        .put("originGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "originGeoPoint")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("Offer"))
    };

    public final String typename;

    /**
     * Each OfferLocation carries only LocationOfferFragment data, a smaller address than the
     * business-level locations.
     */
    public final List<OfferLocation> locations;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Offer2(String typename, List<OfferLocation> locations,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public List<OfferLocation> getLocations() {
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
          writer.writeList(FIELDS[1], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (OfferLocation $item : (List<OfferLocation>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Offer fragment fields such as headline and schedules are written into the offer object
          // after its locations.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Printed as "Offer{...}", not "Offer2".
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
      // Three rounds: typename, locations, fragments. With 1000003 applied before each XOR,
      // swapping two field values generally changes the result.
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
     * One OfferLocation.Mapper and one Fragments.Mapper serve every offer this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Offer2> {
      public final OfferLocation.Mapper offerLocationFieldMapper = new OfferLocation.Mapper();

      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Offer2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Maps each location under the offer; the order of the response list is kept.
        final List<OfferLocation> locations = reader.readList(FIELDS[1], new ResponseReader.ListReader<OfferLocation>() {
          @Override
          public OfferLocation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OfferLocation>() {
              @Override
              public OfferLocation read(ResponseReader reader) {
                return offerLocationFieldMapper.map(reader);
              }
            });
          }
        });
        // Index 2 here because Offer2 has only one list field before the fragment entry, unlike
        // Business2, which uses index 3.
        Fragments fragments = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Offer2(typename, locations, fragments);
      }
    }

    /**
     * Holds the single OfferListItemFragment selection spread on Offer.
     */
    public static class Fragments {
      public final OfferListItemFragment offerListItemFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            // The fragment's own marshaller writes its fields, including the nested state
            // metadata, into the offer's writer.
            if (offerListItemFragment != null) {
              offerListItemFragment.marshaller().marshal(writer);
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

      /**
       * Invoked from Offer2.Mapper with the object's type string, which this mapper does not use.
       */
      public static final class Mapper {
        public final OfferListItemFragment.OfferListItemFragmentMapper offerListItemFragmentFieldMapper = new OfferListItemFragment.OfferListItemFragmentMapper();

        public Fragments read(ResponseReader reader, String conditionalType) {
          // Maps the offer fragment from the reader already positioned on the offer object.
          OfferListItemFragment offerListItemFragment = offerListItemFragmentFieldMapper.map(reader);
          Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
          return new Fragments(offerListItemFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * A location attached to an offer: only __typename and the LocationOfferFragment data. Its
   * FIELDS are the same as BusinessLocation's, but it maps a different fragment.
   */
  public static class OfferLocation {
    /**
     * The type condition "Location" is the same as BusinessLocation's; the two classes differ only
     * in which fragment their Fragments.Mapper reads.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("Location"))
    };

    public final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required; a location object whose fragment cannot be mapped is rejected
     * here.
     */
    public OfferLocation(String typename, Fragments fragments) {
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
        // Printed as "Location{...}", a label BusinessLocation does not use.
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
      if (o instanceof OfferLocation) {
        OfferLocation that = (OfferLocation) o;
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
     * Maps the type string and then the fragment; there are no list fields at this level.
     */
    public static final class Mapper implements ResponseFieldMapper<OfferLocation> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OfferLocation map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // FIELDS[1] is the fragment entry; the callback maps LocationOfferFragment from the
        // current reader.
        Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new OfferLocation(typename, fragments);
      }
    }

    /**
     * Holds the LocationOfferFragment selection, which covers id, name, a short address and
     * external place ids.
     */
    public static class Fragments {
      public final LocationOfferFragment locationOfferFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            if (locationOfferFragment != null) {
              locationOfferFragment.marshaller().marshal(writer);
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

      public static final class Mapper {
        /**
         * Each offer-location mapper owns one fragment mapper and reuses it for every location it
         * reads.
         */
        public final LocationOfferFragment.Mapper locationOfferFragmentFieldMapper = new LocationOfferFragment.Mapper();

        public Fragments read(ResponseReader reader, String conditionalType) {
          // Reads the fragment's fields from this location object; conditionalType plays no part.
          LocationOfferFragment locationOfferFragment = locationOfferFragmentFieldMapper.map(reader);
          Utils.checkNotNull(locationOfferFragment, "locationOfferFragment == null");
          return new Fragments(locationOfferFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * A location belonging to the business itself. Its data lives in LocationFragment, reached
   * through Fragments, which carries more detail than the offer-level location.
   */
  public static class BusinessLocation {
    /**
     * Same shape as OfferLocation.FIELDS, so the mapper and marshaller use indices 0 and 1 as
     * there.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("Location"))
    };

    public final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BusinessLocation(String typename, Fragments fragments) {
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
        // The label "Location1" is printed here rather than the class name, which keeps it
        // distinct from OfferLocation's "Location" in logs.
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
      if (o instanceof BusinessLocation) {
        BusinessLocation that = (BusinessLocation) o;
        // Equality ignores the class label and compares typename and fragment; a BusinessLocation
        // never equals an OfferLocation because of the instanceof test.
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
     * Mapper for each business-level location, reused for every location in a business's list.
     */
    public static final class Mapper implements ResponseFieldMapper<BusinessLocation> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public BusinessLocation map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads the fragment entry and hands the reader to Fragments.Mapper, which maps
        // LocationFragment from it.
        Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new BusinessLocation(typename, fragments);
      }
    }

    /**
     * Holds the LocationFragment selection, the fullest location shape in this query.
     */
    public static class Fragments {
      public final LocationFragment locationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            if (locationFragment != null) {
              locationFragment.marshaller().marshal(writer);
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

      public static final class Mapper {
        /**
         * One LocationFragment mapper per Fragments.Mapper, reused for every business location
         * read through it.
         */
        public final LocationFragment.LocationFragmentMapper locationFragmentFieldMapper = new LocationFragment.LocationFragmentMapper();

        public Fragments read(ResponseReader reader, String conditionalType) {
          // Maps distance, address and the other LocationFragment fields from the same reader as
          // the location's __typename.
          LocationFragment locationFragment = locationFragmentFieldMapper.map(reader);
          Utils.checkNotNull(locationFragment, "locationFragment == null");
          return new Fragments(locationFragment);
        }

        /**
         * Returns read's result unchanged, as Object.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }
}
