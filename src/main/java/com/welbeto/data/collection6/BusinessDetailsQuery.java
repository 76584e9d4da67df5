/*
 * Defines one GraphQL query for an Apollo client that fetches a single business by id, along with
 * its offers, each offer's locations and the business's own locations. A caller builds the query
 * through Builder or the constructor. The values become a Variables object whose valueMap and
 * marshaller expose the same arguments and leave out geo inputs that were never set. For a
 * response, responseFieldMapper hands out a DataMapper whose nested mappers read Business2, then
 * its Offer2 and Location2 lists, then its BusinessLocation list. Each of those classes passes its
 * remaining fields to a fragment class from another package. Every response class can marshal
 * itself back through its FIELDS array and caches its hash code and string form after first use.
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
import com.welbeto.data.location9.BusinessDetailsFragment;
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
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its argument
 * unchanged. An instance holds only its immutable Variables, and the other overrides return shared
 * constants.
 */
public final class BusinessDetailsQuery implements Query<BusinessDetailsQuery.Data, BusinessDetailsQuery.Data, BusinessDetailsQuery.Variables> {
  /**
   * Returned by operationId() alongside QUERY_DOCUMENT. The two are handed out together as this
   * operation's identity, so editing the document text without a matching id would leave them
   * describing different requests.
   */
  public static final String OPERATION_ID = "9606c640c14ed617db1e24e03deaf6575d2f24635c6f43dc787bd4ce47b20b36";

  /**
   * The full request text: the BusinessDetails query followed by every fragment it uses, including
   * CategoryFragment and OfferStateMetaFragment, which are reached only through other fragments. A
   * GraphQL server rejects a document that spreads a fragment it does not define. The selections
   * must line up with the FIELDS arrays and the fragment mappers, which read the response by the
   * same field names. contextGeoArea feeds both offers and both locations fields, while the two
   * geo points feed only the locations fields.
   */
  public static final String QUERY_DOCUMENT = "query BusinessDetails($businessId: ID!, $originGeoPoint: [Float!], $orderingGeoPoint: [Float!], $contextGeoArea: [[Float!]!]) {\n"
      + "  business(businessId: $businessId) {\n"
      + "    __typename\n"
      + "    ...BusinessDetailsFragment\n"
      + "    offers(contextGeoArea: $contextGeoArea) {\n"
      + "      __typename\n"
      + "      ...OfferListItemFragment\n"
      + "      locations(contextGeoArea: $contextGeoArea, orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint) {\n"
      + "        __typename\n"
      + "        ...LocationOfferFragment\n"
      + "      }\n"
      + "    }\n"
      + "    locations(contextGeoArea: $contextGeoArea, orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint) {\n"
      + "      __typename\n"
      + "      ...LocationFragment\n"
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
      + "fragment BusinessDetailsFragment on Business {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  slogan\n"
      + "  desc\n"
      + "  url\n"
      + "  phone\n"
      + "  shareUrl\n"
      + "  profileImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  heroStandardImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...CategoryFragment\n"
      + "  }\n"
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
      + "fragment CategoryFragment on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  iconSmallImages {\n"
      + "    __typename\n"
      + "    url\n"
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
   * Must match the name after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BusinessDetails";
    }
  };

  /**
   * Built once in the constructor and never replaced; both variables() and request serialization
   * read from it.
   */
  private final BusinessDetailsQuery.Variables variables;

  /**
   * All three geo arguments must be non-null Input wrappers; pass Input.absent() to leave one out
   * of the request. A null businessId or wrapper throws NullPointerException with the given
   * message before any Variables object exists.
   */
  public BusinessDetailsQuery(String businessId, Input<List<Double>> originGeoPoint,
      Input<List<Double>> orderingGeoPoint, Input<List<List<Double>>> contextGeoArea) {
    Utils.checkNotNull(businessId, "businessId == null");
    Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
    Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
    Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
    variables = new BusinessDetailsQuery.Variables(businessId, originGeoPoint, orderingGeoPoint, contextGeoArea);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BusinessDetailsQuery.Data wrapData(BusinessDetailsQuery.Data data) {
    return data;
  }

  @Override
  public BusinessDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BusinessDetailsQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. Each mapper builds its tree of child mappers once and
    // reuses it for every list item it reads.
    return new BusinessDetailsQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Unset geo inputs start out absent, so a caller who has only an id needs no Input.absent()
   * arguments.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments in any order; only build() enforces that businessId was set. Setters
   * replace whole fields, so a Builder can be reused after build() without affecting queries it
   * already produced.
   */
  public static final class Builder {
    private String businessId;

    /**
     * Absent by default, so a geo input that is never set is left out of valueMap and out of the
     * serialized variables.
     */
    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<Double>> orderingGeoPoint = Input.absent();

    private Input<List<List<Double>>> contextGeoArea = Input.absent();

    public Builder setBusinessId(String businessId) {
      this.businessId = businessId;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined even when the list is null. So
     * setOrderingGeoPoint(null) sends an explicit null, which differs from never calling the
     * setter.
     */
    public Builder setOrderingGeoPoint(List<Double> orderingGeoPoint) {
      this.orderingGeoPoint = Input.fromNullable(orderingGeoPoint);
      return this;
    }

    public Builder setOriginGeoPoint(List<Double> originGeoPoint) {
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    public Builder setContextGeoArea(List<List<Double>> contextGeoArea) {
      this.contextGeoArea = Input.fromNullable(contextGeoArea);
      return this;
    }

    /**
     * Takes a ready Input, which is how a caller can reset the field to Input.absent(). A null
     * Input throws instead of being treated as absent.
     */
    public Builder setOrderingGeoPoint(Input<List<Double>> orderingGeoPoint) {
      this.orderingGeoPoint = Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
      return this;
    }

    public Builder setOriginGeoPoint(Input<List<Double>> originGeoPoint) {
      this.originGeoPoint = Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
      return this;
    }

    public Builder setContextGeoArea(Input<List<List<Double>>> contextGeoArea) {
      this.contextGeoArea = Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
      return this;
    }

    /**
     * A missing or null id fails here, not at setBusinessId.
     */
    public BusinessDetailsQuery build() {
      Utils.checkNotNull(businessId, "businessId == null");
      return new BusinessDetailsQuery(businessId, originGeoPoint, orderingGeoPoint, contextGeoArea);
    }
  }

  /**
   * Holds one request's argument values in two forms: valueMap for lookups by name, and
   * marshaller() for writing them into the request body. Both apply the same rule to the three
   * Input fields: include the field when it is defined, skip it when it is absent.
   */
  public static final class Variables extends Operation.Variables {
    private final String businessId;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<Double>> orderingGeoPoint;

    private final Input<List<List<Double>>> contextGeoArea;

    /**
     * Insertion-ordered, so businessId always comes first, followed by whichever of
     * originGeoPoint, orderingGeoPoint and contextGeoArea are defined, in that order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(String businessId, Input<List<Double>> originGeoPoint,
        Input<List<Double>> orderingGeoPoint, Input<List<List<Double>>> contextGeoArea) {
      this.businessId = businessId;
      this.originGeoPoint = originGeoPoint;
      this.orderingGeoPoint = orderingGeoPoint;
      this.contextGeoArea = contextGeoArea;
      // Callers constructing Variables directly must pass non-null Input wrappers, because
      // .defined is read on each without a check. For example, with businessId "b1" and only
      // contextGeoArea set to [[1.0, 2.0]], valueMap ends as {businessId=b1, contextGeoArea=[[1.0,
      // 2.0]]}. An explicit null origin point would add originGeoPoint=null.
      valueMap.put("businessId", businessId);
      // Optional inputs are only included when they were explicitly set.
      if (originGeoPoint.defined) {
        valueMap.put("originGeoPoint", originGeoPoint.value);
      }
      if (orderingGeoPoint.defined) {
        valueMap.put("orderingGeoPoint", orderingGeoPoint.value);
      }
      if (contextGeoArea.defined) {
        valueMap.put("contextGeoArea", contextGeoArea.value);
      }
    }

    public String getBusinessId() {
      return businessId;
    }

    public Input<List<List<Double>>> getContextGeoArea() {
      return contextGeoArea;
    }

    public Input<List<Double>> getOrderingGeoPoint() {
      return orderingGeoPoint;
    }

    public Input<List<Double>> getOriginGeoPoint() {
      return originGeoPoint;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map rather than a copy. The map is filled only in the
      // constructor, so the view does not change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes businessId through the ID custom scalar, then each defined geo input as a list. A
     * defined input whose value is null gets a null ListWriter, while an absent one is not written
     * at all. The list contents are read when marshal runs, not when the marshaller is created.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written unconditionally, matching the non-null ID! type declared in the document.
          writer.writeCustom("businessId", CustomType.ID, businessId);
          if (BusinessDetailsQuery.Variables.this.originGeoPoint.defined) {
            // For an explicit null the ternary passes null instead of a ListWriter, so no items
            // are iterated.
            writer.writeList("originGeoPoint", BusinessDetailsQuery.Variables.this.originGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : BusinessDetailsQuery.Variables.this.originGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          if (BusinessDetailsQuery.Variables.this.orderingGeoPoint.defined) {
            writer.writeList("orderingGeoPoint", BusinessDetailsQuery.Variables.this.orderingGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : BusinessDetailsQuery.Variables.this.orderingGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          if (BusinessDetailsQuery.Variables.this.contextGeoArea.defined) {
            // Two levels deep: each inner list is written as a nested list of doubles, and a null
            // inner list becomes a null item. For example, [[1.0, 2.0], [3.0, 4.0]] is written as
            // two nested lists of two doubles each.
            writer.writeList("contextGeoArea", BusinessDetailsQuery.Variables.this.contextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (List<Double> $item : BusinessDetailsQuery.Variables.this.contextGeoArea.value) {
                  listItemWriter.writeList($item != null ? new InputFieldWriter.ListWriter() {
                    @Override
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                      for (Double $item : $item) {
                        listItemWriter.writeDouble($item);
                      }
                    }
                  } : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the single non-null business field. Whether it is built by
   * DataMapper or directly, a null business throws.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map tells the runtime that the businessId argument takes the value of the
     * variable named businessId rather than a literal. false marks the field as not optional.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("business", "business", new UnmodifiableMapBuilder<String, Object>(1)
        .put("businessId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "businessId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final BusinessDetailsQuery.Business2 business;

    /**
     * Transient caches filled on first use, and volatile so a value written by one thread is
     * visible to others. They assume business does not change after construction.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCached;

    public Data(BusinessDetailsQuery.Business2 business) {
      Utils.checkNotNull(business, "business == null");
      this.business = business;
    }

    public BusinessDetailsQuery.Business2 getBusiness() {
      return business;
    }

    /**
     * Writes business under FIELDS[0] and leaves its content to Business2's own marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], business.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessDetailsQuery.Data) {
        BusinessDetailsQuery.Data that = (BusinessDetailsQuery.Data) o;
        return this.business.equals(that.business);
      }
      return false;
    }

    /**
     * Mixes fields as h = h * 1000003 ^ field.hashCode(), starting from 1. With one field that
     * gives 1000003 ^ business.hashCode(); for a business hash of 5 the result is 1000006.
     * hashCodeCache is written before hashCodeCached, so a thread that sees the flag also sees the
     * value. Two racing threads may both compute it, with the same result.
     */
    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= business.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built once from business's own toString; later calls return the same string even if nested
      // objects have changed.
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "business=" + business
          + "}";
      }
      return toStringCache;
    }

    /**
     * Holds one BusinessMapper as a field, so every map call reuses the same nested mapper tree.
     */
    public static final class DataMapper implements ResponseFieldMapper<BusinessDetailsQuery.Data> {
      public final BusinessDetailsQuery.Business2.BusinessMapper businessMapper = new BusinessDetailsQuery.Business2.BusinessMapper();

      @Override
      public BusinessDetailsQuery.Data map(ResponseReader reader) {
        // readObject calls the inner reader with a reader positioned on the business object. The
        // result goes to Data, whose constructor rejects null.
        final BusinessDetailsQuery.Business2 business = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<BusinessDetailsQuery.Business2>() {
          @Override
          public BusinessDetailsQuery.Business2 read(ResponseReader reader) {
            return businessMapper.map(reader);
          }
        });
        return new BusinessDetailsQuery.Data(business);
      }
    }
  }

  /**
   * The business object of the response. __typename, offers and locations are read directly; the
   * remaining business fields come through BusinessDetailsFragment inside fragments. The mapper
   * and marshaller index FIELDS by position, so its order must stay typename, offers, locations,
   * fragment.
   */
  public static class Business2 {
    /**
     * offers takes only contextGeoArea, while locations takes all three geo variables, matching
     * the arguments in QUERY_DOCUMENT. The last entry is a fragment marker keyed on __typename
     * with type condition Business; readConditional uses it to pass the typename to the fragment
     * reader.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contextGeoArea")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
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
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Business"))
    };

    public final String typename;

    public final List<BusinessDetailsQuery.Offer2> offers;

    public final List<BusinessDetailsQuery.BusinessLocation> locations;

    /**
     * Private, unlike the list fields, and reached through getFragments(). It carries the fields
     * the document selects in BusinessDetailsFragment, such as name and categories.
     */
    private final BusinessDetailsQuery.Business2.BusinessFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCached;

    /**
     * Every argument must be non-null. The lists are stored as given, so the hash and string
     * caches assume they are not changed afterwards.
     */
    public Business2(String typename, List<BusinessDetailsQuery.Offer2> offers,
        List<BusinessDetailsQuery.BusinessLocation> locations,
        BusinessDetailsQuery.Business2.BusinessFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(offers, "offers == null");
      this.offers = offers;
      Utils.checkNotNull(locations, "locations == null");
      this.locations = locations;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public String getTypename() {
      return typename;
    }

    public BusinessDetailsQuery.Business2.BusinessFragments getFragments() {
      return fragments;
    }

    public List<BusinessDetailsQuery.Offer2> getOffers() {
      return offers;
    }

    public List<BusinessDetailsQuery.BusinessLocation> getLocations() {
      return locations;
    }

    /**
     * Writes fields in FIELDS order, then lets the fragment write its own fields into the same
     * writer. The business is therefore emitted as one flat object rather than a nested fragment
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The ListWriter receives the raw list and casts each item back to Offer2 before asking
          // it for its marshaller.
          writer.writeList(FIELDS[1], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item_ : items) {
                listItemWriter.writeObject(((BusinessDetailsQuery.Offer2) item_).marshaller());
              }
            }
          });
          writer.writeList(FIELDS[2], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item_ : items) {
                listItemWriter.writeObject(((BusinessDetailsQuery.BusinessLocation) item_).marshaller());
              }
            }
          });
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessDetailsQuery.Business2) {
        BusinessDetailsQuery.Business2 that = (BusinessDetailsQuery.Business2) o;
        // Offers and locations compare with List.equals, so element order matters: the same offers
        // in a different order make two businesses unequal.
        return this.typename.equals(that.typename)
         && this.offers.equals(that.offers)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as Data.hashCode over four fields in declaration order. Equal objects hash the
      // same because equals checks exactly these four fields.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The prefix reads Business, not the class name, so log output shows Business{...}.
        toStringCache = "Business{"
          + "__typename=" + typename + ", "
          + "offers=" + offers + ", "
          + "locations=" + locations + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Holds one mapper per child type, reused for every offer and every location in the lists.
     */
    public static final class BusinessMapper implements ResponseFieldMapper<BusinessDetailsQuery.Business2> {
      public final BusinessDetailsQuery.Offer2.OfferMapper offerMapper = new BusinessDetailsQuery.Offer2.OfferMapper();

      public final BusinessDetailsQuery.BusinessLocation.BusinessLocationMapper businessLocationMapper = new BusinessDetailsQuery.BusinessLocation.BusinessLocationMapper();

      public final BusinessDetailsQuery.Business2.BusinessFragments.BusinessFragmentsMapper businessFragmentsMapper = new BusinessDetailsQuery.Business2.BusinessFragments.BusinessFragmentsMapper();

      @Override
      public BusinessDetailsQuery.Business2 map(ResponseReader reader) {
        // Reads follow FIELDS order: typename, offers, locations, then the fragment.
        final String typename = reader.readString(FIELDS[0]);
        // Each list item is an object whose own reader is handed to offerMapper. An offers list of
        // three therefore produces three map calls on the same OfferMapper.
        final List<BusinessDetailsQuery.Offer2> offers = reader.readList(FIELDS[1], new ResponseReader.ListReader<BusinessDetailsQuery.Offer2>() {
          @Override
          public BusinessDetailsQuery.Offer2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BusinessDetailsQuery.Offer2>() {
              @Override
              public BusinessDetailsQuery.Offer2 read(ResponseReader reader) {
                return offerMapper.map(reader);
              }
            });
          }
        });
        // Business-level locations are read into BusinessLocation, not Location2, because this
        // list's selection spreads LocationFragment.
        final List<BusinessDetailsQuery.BusinessLocation> locations = reader.readList(FIELDS[2], new ResponseReader.ListReader<BusinessDetailsQuery.BusinessLocation>() {
          @Override
          public BusinessDetailsQuery.BusinessLocation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BusinessDetailsQuery.BusinessLocation>() {
              @Override
              public BusinessDetailsQuery.BusinessLocation read(ResponseReader reader) {
                return businessLocationMapper.map(reader);
              }
            });
          }
        });
        // readConditional passes the response's __typename as conditionalType.
        // BusinessFragmentsMapper does not consult it and always reads BusinessDetailsFragment,
        // the only fragment with type condition Business.
        final BusinessDetailsQuery.Business2.BusinessFragments fragments = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<BusinessDetailsQuery.Business2.BusinessFragments>() {
          @Override
          public BusinessDetailsQuery.Business2.BusinessFragments read(String conditionalType,
              ResponseReader reader) {
            return businessFragmentsMapper.read(reader, conditionalType);
          }
        });
        return new BusinessDetailsQuery.Business2(typename, offers, locations, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the business selection, so callers reach its fields through
     * getFragments().getBusinessDetailsFragment().
     */
    public static class BusinessFragments {
      public final BusinessDetailsFragment businessDetailsFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCached;

      public BusinessFragments(BusinessDetailsFragment businessDetailsFragment) {
        Utils.checkNotNull(businessDetailsFragment, "businessDetailsFragment == null");
        this.businessDetailsFragment = businessDetailsFragment;
      }

      public BusinessDetailsFragment getBusinessDetailsFragment() {
        return businessDetailsFragment;
      }

      /**
       * Writes the fragment's fields straight into the parent's writer, which is why Business2
       * calls this after writing its own fields.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BusinessDetailsFragment $businessDetailsFragment = businessDetailsFragment;
            if ($businessDetailsFragment != null) {
              $businessDetailsFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BusinessDetailsQuery.Business2.BusinessFragments) {
          BusinessDetailsQuery.Business2.BusinessFragments that = (BusinessDetailsQuery.Business2.BusinessFragments) o;
          return this.businessDetailsFragment.equals(that.businessDetailsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // The single-field form of the shared mixing: 1000003 ^
        // businessDetailsFragment.hashCode(), cached after the first call.
        if (!hashCodeCached) {
          int h = 1;
          h *= 1000003;
          h ^= businessDetailsFragment.hashCode();
          hashCodeCache = h;
          hashCodeCached = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "businessDetailsFragment=" + businessDetailsFragment
            + "}";
        }
        return toStringCache;
      }

      /**
       * Adapts BusinessDetailsFragment's mapper to the conditional-read callback that
       * BusinessMapper uses.
       */
      public static final class BusinessFragmentsMapper {
        public final BusinessDetailsFragment.BusinessDetailsFragmentMapper businessDetailsFragmentMapper = new BusinessDetailsFragment.BusinessDetailsFragmentMapper();

        public BusinessDetailsQuery.Business2.BusinessFragments read(ResponseReader reader,
            String conditionalType) {
          // Reads from the enclosing business's reader, since the fragment's fields sit beside
          // __typename, offers and locations in the same response object.
          BusinessDetailsFragment businessDetailsFragment = businessDetailsFragmentMapper.map(reader);
          Utils.checkNotNull(businessDetailsFragment, "businessDetailsFragment == null");
          return new BusinessDetailsQuery.Business2.BusinessFragments(businessDetailsFragment);
        }

        /**
         * Delegates to read with the same arguments.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * One offer in the business's offers list: __typename and the offer's locations are read here,
   * everything else through OfferListItemFragment. Its locations use Location2, whose
   * LocationOfferFragment selects less than the business-level LocationFragment: no distance, url,
   * phone, shareUrl or street-level address fields.
   */
  public static class Offer2 {
    /**
     * locations takes all three geo variables, the same arguments as the business-level locations
     * field. FIELDS[2] is the fragment marker with type condition Offer.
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
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Offer"))
    };

    public final String typename;

    public final List<BusinessDetailsQuery.Location2> locations;

    private final BusinessDetailsQuery.Offer2.OfferFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCached;

    /**
     * All three arguments must be non-null; an offer without locations needs an empty list, not
     * null.
     */
    public Offer2(String typename, List<BusinessDetailsQuery.Location2> locations,
        BusinessDetailsQuery.Offer2.OfferFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(locations, "locations == null");
      this.locations = locations;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public String getTypename() {
      return typename;
    }

    public BusinessDetailsQuery.Offer2.OfferFragments getFragments() {
      return fragments;
    }

    public List<BusinessDetailsQuery.Location2> getLocations() {
      return locations;
    }

    /**
     * Writes __typename and the locations list, then the fragment's fields into the same offer
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item_ : items) {
                listItemWriter.writeObject(((BusinessDetailsQuery.Location2) item_).marshaller());
              }
            }
          });
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessDetailsQuery.Offer2) {
        BusinessDetailsQuery.Offer2 that = (BusinessDetailsQuery.Offer2) o;
        // Location order matters, because List.equals compares element by element.
        return this.typename.equals(that.typename)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Offer{"
          + "__typename=" + typename + ", "
          + "locations=" + locations + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Created once per BusinessMapper and reused for every offer. Its LocationMapper is likewise
     * reused for every location of every offer.
     */
    public static final class OfferMapper implements ResponseFieldMapper<BusinessDetailsQuery.Offer2> {
      public final BusinessDetailsQuery.Location2.LocationMapper locationMapper = new BusinessDetailsQuery.Location2.LocationMapper();

      public final BusinessDetailsQuery.Offer2.OfferFragments.OfferFragmentsMapper offerFragmentsMapper = new BusinessDetailsQuery.Offer2.OfferFragments.OfferFragmentsMapper();

      @Override
      public BusinessDetailsQuery.Offer2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each location item is read into a Location2 through the shared locationMapper.
        final List<BusinessDetailsQuery.Location2> locations = reader.readList(FIELDS[1], new ResponseReader.ListReader<BusinessDetailsQuery.Location2>() {
          @Override
          public BusinessDetailsQuery.Location2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BusinessDetailsQuery.Location2>() {
              @Override
              public BusinessDetailsQuery.Location2 read(ResponseReader reader) {
                return locationMapper.map(reader);
              }
            });
          }
        });
        // conditionalType carries the offer's __typename; the fragments mapper reads
        // OfferListItemFragment regardless of it.
        final BusinessDetailsQuery.Offer2.OfferFragments fragments = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<BusinessDetailsQuery.Offer2.OfferFragments>() {
          @Override
          public BusinessDetailsQuery.Offer2.OfferFragments read(String conditionalType,
              ResponseReader reader) {
            return offerFragmentsMapper.read(reader, conditionalType);
          }
        });
        return new BusinessDetailsQuery.Offer2(typename, locations, fragments);
      }
    }

    /**
     * Wraps the OfferListItemFragment spread on each offer.
     */
    public static class OfferFragments {
      public final OfferListItemFragment offerListItemFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCached;

      public OfferFragments(OfferListItemFragment offerListItemFragment) {
        Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
        this.offerListItemFragment = offerListItemFragment;
      }

      /**
       * Writes the fragment's fields into the offer's writer, flattening them into the offer
       * object.
       */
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

      public OfferListItemFragment getOfferListItemFragment() {
        return offerListItemFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BusinessDetailsQuery.Offer2.OfferFragments) {
          BusinessDetailsQuery.Offer2.OfferFragments that = (BusinessDetailsQuery.Offer2.OfferFragments) o;
          return this.offerListItemFragment.equals(that.offerListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same single-field mixing as BusinessFragments: 1000003 ^
        // offerListItemFragment.hashCode().
        if (!hashCodeCached) {
          int h = 1;
          h *= 1000003;
          h ^= offerListItemFragment.hashCode();
          hashCodeCache = h;
          hashCodeCached = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "offerListItemFragment=" + offerListItemFragment
            + "}";
        }
        return toStringCache;
      }

      /**
       * Bridges OfferListItemFragment's mapper to the conditional-read callback; conditionalType
       * is not consulted.
       */
      public static final class OfferFragmentsMapper {
        public final OfferListItemFragment.OfferListItemFragmentMapper offerListItemFragmentMapper = new OfferListItemFragment.OfferListItemFragmentMapper();

        public BusinessDetailsQuery.Offer2.OfferFragments read(ResponseReader reader,
            String conditionalType) {
          // Uses the offer's own reader, so the fragment reads fields such as id and headline from
          // the offer object itself.
          OfferListItemFragment offerListItemFragment = offerListItemFragmentMapper.map(reader);
          Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
          return new BusinessDetailsQuery.Offer2.OfferFragments(offerListItemFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * A location nested under an offer. Only __typename is its own field; id, name, address and
   * external place ids come from LocationOfferFragment.
   */
  public static class Location2 {
    /**
     * Two entries: __typename, then the fragment marker with type condition Location. No arguments
     * appear here, because the geo arguments belong to the parent's locations field in
     * Offer2.FIELDS.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    public final String typename;

    private final BusinessDetailsQuery.Location2.LocationFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCached;

    /**
     * Both arguments must be non-null.
     */
    public Location2(String typename,
        BusinessDetailsQuery.Location2.LocationFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public String getTypename() {
      return typename;
    }

    public BusinessDetailsQuery.Location2.LocationFragments getFragments() {
      return fragments;
    }

    /**
     * Writes __typename, then the fragment's fields into the same object.
     */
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessDetailsQuery.Location2) {
        BusinessDetailsQuery.Location2 that = (BusinessDetailsQuery.Location2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints as Location{...}, without the trailing 2 of the class name.
        toStringCache = "Location{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Reads __typename first, then the fragment from the same reader, following FIELDS order.
     */
    public static final class LocationMapper implements ResponseFieldMapper<BusinessDetailsQuery.Location2> {
      public final BusinessDetailsQuery.Location2.LocationFragments.LocationFragmentsMapper locationFragmentsMapper = new BusinessDetailsQuery.Location2.LocationFragments.LocationFragmentsMapper();

      @Override
      public BusinessDetailsQuery.Location2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final BusinessDetailsQuery.Location2.LocationFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<BusinessDetailsQuery.Location2.LocationFragments>() {
          @Override
          public BusinessDetailsQuery.Location2.LocationFragments read(String conditionalType,
              ResponseReader reader) {
            return locationFragmentsMapper.read(reader, conditionalType);
          }
        });
        return new BusinessDetailsQuery.Location2(typename, fragments);
      }
    }

    /**
     * Holds the LocationOfferFragment for one offer location.
     */
    public static class LocationFragments {
      public final LocationOfferFragment locationOfferFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCached;

      public LocationFragments(LocationOfferFragment locationOfferFragment) {
        Utils.checkNotNull(locationOfferFragment, "locationOfferFragment == null");
        this.locationOfferFragment = locationOfferFragment;
      }

      public LocationOfferFragment getLocationOfferFragment() {
        return locationOfferFragment;
      }

      /**
       * Writes LocationOfferFragment's fields directly into the location's writer.
       */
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
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BusinessDetailsQuery.Location2.LocationFragments) {
          BusinessDetailsQuery.Location2.LocationFragments that = (BusinessDetailsQuery.Location2.LocationFragments) o;
          return this.locationOfferFragment.equals(that.locationOfferFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCached) {
          int h = 1;
          h *= 1000003;
          h ^= locationOfferFragment.hashCode();
          hashCodeCache = h;
          hashCodeCached = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "locationOfferFragment=" + locationOfferFragment
            + "}";
        }
        return toStringCache;
      }

      /**
       * Reads LocationOfferFragment through its Mapper without consulting conditionalType. The
       * constructor it calls repeats the null check.
       */
      public static final class LocationFragmentsMapper {
        public final LocationOfferFragment.Mapper locationOfferFragmentMapper = new LocationOfferFragment.Mapper();

        public BusinessDetailsQuery.Location2.LocationFragments read(ResponseReader reader,
            String conditionalType) {
          LocationOfferFragment locationOfferFragment = locationOfferFragmentMapper.map(reader);
          Utils.checkNotNull(locationOfferFragment, "locationOfferFragment == null");
          return new BusinessDetailsQuery.Location2.LocationFragments(locationOfferFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * A location directly under the business, separate from Location2 under offers. It carries
   * LocationFragment, which adds distance, url, phone, shareUrl and street-level address fields to
   * what LocationOfferFragment selects. The two classes let each list hold exactly the fragment
   * its selection asks for.
   */
  public static class BusinessLocation {
    /**
     * Same shape as Location2.FIELDS; the geo arguments sit on the business's locations field in
     * Business2.FIELDS.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    public final String typename;

    private final BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCached;

    /**
     * Both arguments must be non-null.
     */
    public BusinessLocation(String typename,
        BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public String getTypename() {
      return typename;
    }

    public BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments getFragments() {
      return fragments;
    }

    /**
     * Writes __typename and then LocationFragment's fields into one object.
     */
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessDetailsQuery.BusinessLocation) {
        BusinessDetailsQuery.BusinessLocation that = (BusinessDetailsQuery.BusinessLocation) o;
        // Equal only when the typename and the full LocationFragment both match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCached = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The string starts with Location1, not BusinessLocation, so log searches must use that
        // prefix.
        toStringCache = "Location1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * One per BusinessMapper, reused for every business location.
     */
    public static final class BusinessLocationMapper implements ResponseFieldMapper<BusinessDetailsQuery.BusinessLocation> {
      public final BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments.BusinessLocationFragmentsMapper businessLocationFragmentsMapper = new BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments.BusinessLocationFragmentsMapper();

      @Override
      public BusinessDetailsQuery.BusinessLocation map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The response's __typename arrives as conditionalType and is passed on, but the fragments
        // mapper reads LocationFragment regardless of it.
        final BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments>() {
          @Override
          public BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments read(
              String conditionalType, ResponseReader reader) {
            return businessLocationFragmentsMapper.read(reader, conditionalType);
          }
        });
        return new BusinessDetailsQuery.BusinessLocation(typename, fragments);
      }
    }

    /**
     * Holds the LocationFragment for one business location.
     */
    public static class BusinessLocationFragments {
      public final LocationFragment locationFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCached;

      /**
       * A null fragment throws here, so every BusinessLocationFragments holds a fragment.
       */
      public BusinessLocationFragments(LocationFragment locationFragment) {
        Utils.checkNotNull(locationFragment, "locationFragment == null");
        this.locationFragment = locationFragment;
      }

      public LocationFragment getLocationFragment() {
        return locationFragment;
      }

      /**
       * Writes LocationFragment's fields directly into the location's writer.
       */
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
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments) {
          BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments that = (BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments) o;
          return this.locationFragment.equals(that.locationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCached) {
          int h = 1;
          h *= 1000003;
          h ^= locationFragment.hashCode();
          hashCodeCache = h;
          hashCodeCached = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "locationFragment=" + locationFragment
            + "}";
        }
        return toStringCache;
      }

      /**
       * Bridges LocationFragment's mapper to the conditional-read callback that
       * BusinessLocationMapper uses.
       */
      public static final class BusinessLocationFragmentsMapper {
        public final LocationFragment.LocationFragmentMapper locationFragmentMapper = new LocationFragment.LocationFragmentMapper();

        public BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments read(
            ResponseReader reader, String conditionalType) {
          // Reads from the location's own reader, so fields such as distance and address come from
          // the same object as __typename.
          LocationFragment locationFragment = locationFragmentMapper.map(reader);
          Utils.checkNotNull(locationFragment, "locationFragment == null");
          return new BusinessDetailsQuery.BusinessLocation.BusinessLocationFragments(locationFragment);
        }

        /**
         * Delegates to read with the same arguments.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }
}
