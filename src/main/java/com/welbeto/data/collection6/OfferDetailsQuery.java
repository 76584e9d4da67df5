/*
 * Defines a GraphQL offer-details query for the Apollo runtime: the query text, the variables sent
 * with it, and classes that turn the response into typed objects and write them back out. A caller
 * goes through Builder, which requires an offer id and leaves the three geo inputs absent unless
 * set. OfferDetailsVariables exposes the variables both as a value map and through an
 * InputFieldMarshaller, and both skip the same absent inputs. On the way back,
 * OfferDetailsDataMapper reads the offer, and its mapper hands off to mappers for the business,
 * that business's categories and the offer's locations, each of which passes shared fields to a
 * fragment mapper. The marshallers walk the same tree to write objects out again, and each
 * response class caches its toString and hashCode on first use.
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
import com.welbeto.data.location9.BusinessListItemFragment;
import com.welbeto.data.location9.CategoryFragment;
import com.welbeto.data.location9.LocationInOfferOrBusinessFragment;
import com.welbeto.data.location9.OfferDetailsFragment;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query whose data type and wrapped result type are the same OfferDetailsData, so the runtime gets
 * parsed data back unchanged; the only per-instance state is the variables object built in the
 * constructor.
 */
public final class OfferDetailsQuery implements Query<OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsData, OfferDetailsQuery.OfferDetailsVariables> {

  /**
   * Fixed identifier returned by operationId(); it is the same for every instance whatever the
   * variables are.
   */
  public final static String OPERATION_ID = "dcd2fafc6426d4b52fdf0609f4ae1b8d2342252f14026c78dbcd4ac2a72a2742";

  /**
   * Full text sent to the server: one query plus the five fragments it uses, with
   * OfferStateMetaFragment reached only through OfferDetailsFragment. Responses are read only
   * through the FIELDS arrays and mappers (here and in the fragment classes), so any selection
   * changed here has to be matched there, or the new field is never read.
   */
  public final static String QUERY_DOCUMENT = "query OfferDetails($offerId: ID!, $orderingGeoPoint: [Float!], $originGeoPoint: [Float!], $contextGeoArea: [[Float!]!]) {\n"
      + "  offer(offerId: $offerId) {\n"
      + "    __typename\n"
      + "    ...OfferDetailsFragment\n"
      + "    business {\n"
      + "      __typename\n"
      + "      ...BusinessListItemFragment\n"
      + "      categories {\n"
      + "        __typename\n"
      + "        ...CategoryFragment\n"
      + "      }\n"
      + "    }\n"
      + "    locations(orderingGeoPoint: $orderingGeoPoint, originGeoPoint: $originGeoPoint, contextGeoArea: $contextGeoArea) {\n"
      + "      __typename\n"
      + "      ...LocationInOfferOrBusinessFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment OfferDetailsFragment on Offer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  headline\n"
      + "  subhead\n"
      + "  shareUrl\n"
      + "  details\n"
      + "  legal\n"
      + "  flags\n"
      + "  promoCode\n"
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
      + "fragment BusinessListItemFragment on Business {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  phone\n"
      + "  url\n"
      + "  desc\n"
      + "  profileImages {\n"
      + "    __typename\n"
      + "    url\n"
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
      + "fragment LocationInOfferOrBusinessFragment on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  distance\n"
      + "  url\n"
      + "  phone\n"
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
   * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public final static OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OfferDetails";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(); never replaced afterwards.
   */
  private final OfferDetailsQuery.OfferDetailsVariables variables;

  /**
   * Takes the geo inputs already wrapped in Input so a caller can tell leaving a variable out
   * (Input.absent()) from sending it as null (Input.fromNullable(null)). Every argument, the Input
   * wrappers included, must be non-null, or checkNotNull throws before the variables object is
   * built.
   */
  public OfferDetailsQuery(final String offerId, final Input<List<Double>> orderingGeoPoint,
      final Input<List<Double>> originGeoPoint, final Input<List<List<Double>>> contextGeoArea) {
    Utils.checkNotNull(offerId, "offerId == null");
    Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
    Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
    Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
    this.variables = new OfferDetailsQuery.OfferDetailsVariables(offerId, orderingGeoPoint, originGeoPoint, contextGeoArea);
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
   * Data and wrapped type are the same class, so the parsed data passes through as is.
   */
  @Override
  public OfferDetailsData wrapData(OfferDetailsData data) {
    return data;
  }

  @Override
  public OfferDetailsQuery.OfferDetailsVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a fresh mapper on each call; that mapper holds its child mappers as fields, so one
   * call sets up the whole tree of mappers for Offer, Business, Category and Location1.
   */
  @Override
  public ResponseFieldMapper<OfferDetailsQuery.OfferDetailsData> responseFieldMapper() {
    return new OfferDetailsQuery.OfferDetailsData.OfferDetailsDataMapper();
  }

  public static OfferDetailsQuery.Builder builder() {
    return new OfferDetailsQuery.Builder();
  }

  /**
   * Mutable accumulator for the query's variables. offerId starts null and must be set before
   * build(); the three geo inputs start absent, so they are left out of the request unless a
   * setter is called.
   */
  public static final class Builder {
    private String offerId;

    private Input<List<Double>> orderingGeoPoint = Input.absent();

    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<List<Double>>> contextGeoArea = Input.absent();

    /**
     * No null check here; a missing offerId is caught only when build() runs.
     */
    public OfferDetailsQuery.Builder setOfferId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    /**
     * Wraps the list with Input.fromNullable, so passing null marks the variable as defined with a
     * null value: it is sent as an explicit null instead of being left out. The other two list
     * setters behave the same way.
     */
    public OfferDetailsQuery.Builder setOrderingGeoPoint(List<Double> orderingGeoPoint) {
      this.orderingGeoPoint = Input.fromNullable(orderingGeoPoint);
      return this;
    }

    public OfferDetailsQuery.Builder setOriginGeoPoint(List<Double> originGeoPoint) {
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    /**
     * The area is a list of lists of numbers, matching [[Float!]!] in the query text; each inner
     * list is written by the nested writer in the variables marshaller.
     */
    public OfferDetailsQuery.Builder setContextGeoArea(List<List<Double>> contextGeoArea) {
      this.contextGeoArea = Input.fromNullable(contextGeoArea);
      return this;
    }

    /**
     * Overload for callers that already hold an Input; passing Input.absent() restores the default
     * of omitting the variable, while a null reference is rejected at once.
     */
    public OfferDetailsQuery.Builder setOrderingGeoPoint(
        Input<List<Double>> orderingGeoPoint) {
      this.orderingGeoPoint = Utils.checkNotNull(orderingGeoPoint, "orderingGeoPoint == null");
      return this;
    }

    public OfferDetailsQuery.Builder setOriginGeoPoint(
        Input<List<Double>> originGeoPoint) {
      this.originGeoPoint = Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
      return this;
    }

    public OfferDetailsQuery.Builder setContextGeoArea(
        Input<List<List<Double>>> contextGeoArea) {
      this.contextGeoArea = Utils.checkNotNull(contextGeoArea, "contextGeoArea == null");
      return this;
    }

    /**
     * offerId is the one required variable and is checked only here; the geo fields need no check
     * because none of the setters can make them null.
     */
    public OfferDetailsQuery build() {
      Utils.checkNotNull(offerId, "offerId == null");
      return new OfferDetailsQuery(offerId, orderingGeoPoint, originGeoPoint, contextGeoArea);
    }
  }

  /**
   * Holds the four variables and a name-to-value map built in the constructor for valueMap(). An
   * absent input gets no map entry and is also skipped by the marshaller, so both views agree on
   * what is sent.
   */
  public static final class OfferDetailsVariables extends Operation.Variables {
    private final String offerId;

    private final Input<List<Double>> orderingGeoPoint;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<List<Double>>> contextGeoArea;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists offerId first and then whichever geo
     * inputs are defined, in declaration order; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> values = new LinkedHashMap<>();

    public OfferDetailsVariables(String offerId, Input<List<Double>> orderingGeoPoint,
        Input<List<Double>> originGeoPoint, Input<List<List<Double>>> contextGeoArea) {
      this.offerId = offerId;
      this.orderingGeoPoint = orderingGeoPoint;
      this.originGeoPoint = originGeoPoint;
      this.contextGeoArea = contextGeoArea;
      // offerId is always added. This constructor does not null-check it itself; the query
      // constructor and Builder.build() check it before reaching here.
      this.values.put("offerId", offerId);
      // Only defined inputs get an entry. Example: offerId "42", orderingGeoPoint =
      // fromNullable(null), the other two absent, yields the two-entry map {offerId=42,
      // orderingGeoPoint=null}.
      if (orderingGeoPoint.defined) {
        this.values.put("orderingGeoPoint", orderingGeoPoint.value);
      }
      if (originGeoPoint.defined) {
        this.values.put("originGeoPoint", originGeoPoint.value);
      }
      if (contextGeoArea.defined) {
        this.values.put("contextGeoArea", contextGeoArea.value);
      }
    }

    public String offerId() {
      return offerId;
    }

    /**
     * Returns the Input wrapper, not the list; check its defined flag to tell an omitted variable
     * from one sent as null.
     */
    public Input<List<Double>> orderingGeoPoint() {
      return orderingGeoPoint;
    }

    public Input<List<Double>> originGeoPoint() {
      return originGeoPoint;
    }

    public Input<List<List<Double>>> contextGeoArea() {
      return contextGeoArea;
    }

    /**
     * Read-only view over the map built in the constructor; callers cannot add or remove variables
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(values);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in the same order, and under the same defined checks, as the
      // constructor used for the map.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // offerId is written through the ID custom type rather than as a plain string, matching
          // the ID! type declared for $offerId.
          writer.writeCustom("offerId", CustomType.ID, OfferDetailsQuery.OfferDetailsVariables.this.offerId);
          if (OfferDetailsQuery.OfferDetailsVariables.this.orderingGeoPoint.defined) {
            // A defined input holding null is written as a list field with a null writer, so the
            // variable goes out as null; a non-null list is streamed element by element.
            writer.writeList("orderingGeoPoint", OfferDetailsQuery.OfferDetailsVariables.this.orderingGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // The stored value is cast back to its list type, and each element is passed to
                // writeDouble as a boxed Double.
                for (Double $item : (List<Double>)OfferDetailsQuery.OfferDetailsVariables.this.orderingGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          // Same pattern as orderingGeoPoint: skipped when absent, sent as null when defined with
          // a null list.
          if (OfferDetailsQuery.OfferDetailsVariables.this.originGeoPoint.defined) {
            writer.writeList("originGeoPoint", OfferDetailsQuery.OfferDetailsVariables.this.originGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : (List<Double>)OfferDetailsQuery.OfferDetailsVariables.this.originGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          // contextGeoArea needs two levels of ListWriter: the outer one walks the area and an
          // inner one, created per element, writes that element's numbers.
          if (OfferDetailsQuery.OfferDetailsVariables.this.contextGeoArea.defined) {
            writer.writeList("contextGeoArea", OfferDetailsQuery.OfferDetailsVariables.this.contextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (List item : (List<List<Double>>)OfferDetailsQuery.OfferDetailsVariables.this.contextGeoArea.value) {
                  // A null inner list is written as a null item rather than skipped, so the outer
                  // list keeps its length.
                  listItemWriter.writeList(item != null ? new InputFieldWriter.ListWriter() {
                    @Override
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                      for (Double $item : (List<Double>) item) {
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
   * Root of the parsed response. It holds only the offer field, which is required, so a response
   * whose offer is null makes the constructor throw.
   */
  public static class OfferDetailsData implements Operation.Data {
    /**
     * Single response field "offer". Its offerId argument is a reference to the operation variable
     * of that name rather than a literal, described by the kind/variableName map that the Apollo
     * runtime resolves against the variables.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forObject("offer", "offer", new UnmodifiableMapBuilder<String, Object>(1)
        .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offerId")
        .build()).build()
       , false, Collections.<ResponseField.Condition>emptyList())
    };

    public final OfferDetailsQuery.Offer offer;

    /**
     * Cached toString and hashCode. Volatile so a value computed on one thread is seen by others;
     * a race at worst computes the same value twice. The cache matches the object only while the
     * objects it describes stay unchanged.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OfferDetailsData(OfferDetailsQuery.Offer offer) {
      this.offer = Utils.checkNotNull(offer, "offer == null");
    }

    public OfferDetailsQuery.Offer offer() {
      return this.offer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the offer by delegating to Offer's marshaller, which in turn recurses into
          // business and locations.
          writer.writeObject(FIELDS[0], OfferDetailsData.this.offer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "offer=" + offer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on offer, so two data objects built from equal offers are equal even
      // when they are different instances.
      if (o instanceof OfferDetailsData) {
        OfferDetailsData that = (OfferDetailsData) o;
        return this.offer.equals(that.offer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each hashCode here folds h = (h * 1000003) ^ fieldHash over the fields, starting from h =
      // 1, with int overflow wrapping silently. With this one field, an offer hash of 0 gives
      // 1000003 and a hash of 1 gives 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= offer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps the root object; it keeps one OfferMapper and reuses it on every call instead of
     * creating one per read.
     */
    public static final class OfferDetailsDataMapper implements ResponseFieldMapper<OfferDetailsQuery.OfferDetailsData> {
      public final OfferDetailsQuery.Offer.OfferMapper offerFieldMapper = new OfferDetailsQuery.Offer.OfferMapper();

      @Override
      public OfferDetailsQuery.OfferDetailsData map(ResponseReader reader) {
        // readObject gives the callback a reader positioned on the offer object, and the callback
        // delegates to OfferMapper.
        final OfferDetailsQuery.Offer offer = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<OfferDetailsQuery.Offer>() {
          @Override
          public OfferDetailsQuery.Offer read(ResponseReader reader) {
            return offerFieldMapper.map(reader);
          }
        });
        // If the reader yielded null for offer, the constructor throws here.
        return new OfferDetailsQuery.OfferDetailsData(offer);
      }
    }
  }

  /**
   * An offer as selected by this query: its typename, its business, its locations, and the
   * OfferDetailsFragment fields, which sit on the same response object and are kept in fragments.
   */
  public static class Offer {
    /**
     * Indexes matter: the marshaller and mapper address these entries as FIELDS[0] to FIELDS[3].
     * The locations entry forwards the three geo variables as arguments. The last entry is a
     * fragment marker on __typename limited to type Offer, not a separate JSON field.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("business", "business", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("locations", "locations", new UnmodifiableMapBuilder<String, Object>(3)
          .put("orderingGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "orderingGeoPoint")
          .build())
          .put("originGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "originGeoPoint")
          .build())
          .put("contextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contextGeoArea")
          .build())
        .build()
       , false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Offer"))
    };

    public final String __typename;

    public final OfferDetailsQuery.Business business;

    /**
     * Non-null list; each element is a Location1 wrapping one LocationInOfferOrBusinessFragment.
     */
    public final List<OfferDetailsQuery.Location1> locations;

    /**
     * Reached only through fragments(); every OfferDetailsFragment field, such as headline or
     * heroImages, is read from there.
     */
    private final OfferDetailsQuery.Offer.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four arguments are required, so a response missing business or locations cannot produce
     * an Offer; checkNotNull throws instead.
     */
    public Offer(String __typename, OfferDetailsQuery.Business business,
        List<OfferDetailsQuery.Location1> locations,
        OfferDetailsQuery.Offer.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.business = Utils.checkNotNull(business, "business == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public OfferDetailsQuery.Business business() {
      return this.business;
    }

    public List<OfferDetailsQuery.Location1> locations() {
      return this.locations;
    }

    public OfferDetailsQuery.Offer.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename, business and locations through their FIELDS entries, then lets the fragment
     * write its own fields into the same writer, so the output is one flat object rather than a
     * nested fragments object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Offer.this.__typename);
          writer.writeObject(FIELDS[1], Offer.this.business.marshaller());
          // The list writer receives the raw list and casts each element back to Location1 to
          // reach its marshaller.
          writer.writeList(FIELDS[2], Offer.this.locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((OfferDetailsQuery.Location1) item).marshaller());
              }
            }
          });
          // Called last and on the same writer, so the fragment's fields land beside the fields
          // written above.
          OfferDetailsQuery.Offer.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer{"
          + "__typename=" + __typename + ", "
          + "business=" + business + ", "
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
      if (o instanceof Offer) {
        Offer that = (Offer) o;
        // All four fields must be equal. List equality is element by element and order-sensitive,
        // so the same locations in another order make two offers unequal.
        return this.__typename.equals(that.__typename)
         && this.business.equals(that.business)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold over four fields in declaration order: h =
      // ((((1*1000003)^t)*1000003^b)*1000003^l)*1000003^f. Changing the order of these steps
      // changes every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= business.hashCode();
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
     * Builds an Offer from a reader. Its three child mappers are created once per OfferMapper and
     * reused for every offer and every location it maps.
     */
    public static final class OfferMapper implements ResponseFieldMapper<OfferDetailsQuery.Offer> {
      public final OfferDetailsQuery.Business.BusinessMapper businessFieldMapper = new OfferDetailsQuery.Business.BusinessMapper();

      public final OfferDetailsQuery.Location1.LocationMapper locationFieldMapper = new OfferDetailsQuery.Location1.LocationMapper();

      public final OfferDetailsQuery.Offer.Fragments.Mapper fragmentsFieldMapper = new OfferDetailsQuery.Offer.Fragments.Mapper();

      @Override
      public OfferDetailsQuery.Offer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final OfferDetailsQuery.Business business = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<OfferDetailsQuery.Business>() {
          @Override
          public OfferDetailsQuery.Business read(ResponseReader reader) {
            return businessFieldMapper.map(reader);
          }
        });
        // readList calls the item reader once per array element; each element is read as an object
        // and mapped by the shared LocationMapper.
        final List<OfferDetailsQuery.Location1> locations = reader.readList(FIELDS[2], new ResponseReader.ListReader<OfferDetailsQuery.Location1>() {
          @Override
          public OfferDetailsQuery.Location1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OfferDetailsQuery.Location1>() {
              @Override
              public OfferDetailsQuery.Location1 read(ResponseReader reader) {
                return locationFieldMapper.map(reader);
              }
            });
          }
        });
        // readConditional reads __typename and passes it in as conditionalType. The Fragments
        // mapper ignores that value and always maps OfferDetailsFragment from this reader, which
        // is positioned on the offer object itself.
        final OfferDetailsQuery.Offer.Fragments fragments = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<OfferDetailsQuery.Offer.Fragments>() {
          @Override
          public OfferDetailsQuery.Offer.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // A null business, locations list or fragments value from the reader makes this
        // constructor throw.
        return new OfferDetailsQuery.Offer(__typename, business, locations, fragments);
      }
    }

    /**
     * Fragment view of the offer, holding one required OfferDetailsFragment.
     */
    public static class Fragments {
      public final OfferDetailsFragment offerDetailsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OfferDetailsFragment offerDetailsFragment) {
        this.offerDetailsFragment = Utils.checkNotNull(offerDetailsFragment, "offerDetailsFragment == null");
      }

      public OfferDetailsFragment offerDetailsFragment() {
        return this.offerDetailsFragment;
      }

      /**
       * Delegates to the fragment's own marshaller, which writes its fields straight into the
       * caller's writer.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copied to a local before the check, so the field is read once per marshal.
            final OfferDetailsFragment $offerDetailsFragment = OfferDetailsQuery.Offer.Fragments.this.offerDetailsFragment;
            if ($offerDetailsFragment != null) {
              $offerDetailsFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offerDetailsFragment=" + offerDetailsFragment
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
          return this.offerDetailsFragment.equals(that.offerDetailsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field fold, so the value is 1000003 ^ the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= offerDetailsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Not a ResponseFieldMapper, because it takes the typename as a second argument;
       * conditionalType is never consulted.
       */
      public static final class Mapper {
        public final OfferDetailsFragment.OfferDetailsFragmentMapper offerDetailsFragmentFieldMapper = new OfferDetailsFragment.OfferDetailsFragmentMapper();

        public OfferDetailsQuery.Offer.Fragments map(ResponseReader reader,
            String conditionalType) {
          OfferDetailsFragment offerDetailsFragment = offerDetailsFragmentFieldMapper.map(reader);
          // A null fragment fails here, before the Fragments constructor would throw with the same
          // message.
          Utils.checkNotNull(offerDetailsFragment, "offerDetailsFragment == null");
          return new OfferDetailsQuery.Offer.Fragments(offerDetailsFragment);
        }
      }
    }
  }

  /**
   * A business as selected under offer: its typename, its categories and the
   * BusinessListItemFragment fields on the same object. Unlike locations, neither business nor
   * categories take arguments, so their FIELDS entries pass null.
   */
  public static class Business {
    /**
     * Index order is 0 typename, 1 categories, 2 fragment marker limited to type Business; the
     * marshaller and mapper rely on it.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("categories", "categories", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Business"))
    };

    public final String __typename;

    public final List<OfferDetailsQuery.Category> categories;

    private final OfferDetailsQuery.Business.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Business(String __typename, List<OfferDetailsQuery.Category> categories,
        OfferDetailsQuery.Business.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categories = Utils.checkNotNull(categories, "categories == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<OfferDetailsQuery.Category> categories() {
      return this.categories;
    }

    public OfferDetailsQuery.Business.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename and each category through its own marshaller, then the fragment fields into
     * the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Business.this.__typename);
          writer.writeList(FIELDS[1], Business.this.categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((OfferDetailsQuery.Category) item).marshaller());
              }
            }
          });
          OfferDetailsQuery.Business.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Business{"
          + "__typename=" + __typename + ", "
          + "categories=" + categories + ", "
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
      if (o instanceof Business) {
        Business that = (Business) o;
        // Three-field equality; categories are compared element by element and in order.
        return this.__typename.equals(that.__typename)
         && this.categories.equals(that.categories)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field fold. Example with all field hashes 0: h becomes 1000003, then 1000003 *
      // 1000003 = 1000006000009 overflows int and wraps to -721379959 before the next xor.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= categories.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one business; keeps one CategoryMapper and one Fragments mapper for reuse across calls.
     */
    public static final class BusinessMapper implements ResponseFieldMapper<OfferDetailsQuery.Business> {
      public final OfferDetailsQuery.Category.CategoryMapper categoryFieldMapper = new OfferDetailsQuery.Category.CategoryMapper();

      public final OfferDetailsQuery.Business.Fragments.Mapper fragmentsFieldMapper = new OfferDetailsQuery.Business.Fragments.Mapper();

      @Override
      public OfferDetailsQuery.Business map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each category element is read as an object and handed to the shared CategoryMapper.
        final List<OfferDetailsQuery.Category> categories = reader.readList(FIELDS[1], new ResponseReader.ListReader<OfferDetailsQuery.Category>() {
          @Override
          public OfferDetailsQuery.Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OfferDetailsQuery.Category>() {
              @Override
              public OfferDetailsQuery.Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        // Fragment fields are read from the business object itself, keyed on its __typename.
        final OfferDetailsQuery.Business.Fragments fragments = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<OfferDetailsQuery.Business.Fragments>() {
          @Override
          public OfferDetailsQuery.Business.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OfferDetailsQuery.Business(__typename, categories, fragments);
      }
    }

    /**
     * Fragment view of the business, holding one required BusinessListItemFragment.
     */
    public static class Fragments {
      public final BusinessListItemFragment businessListItemFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BusinessListItemFragment businessListItemFragment) {
        this.businessListItemFragment = Utils.checkNotNull(businessListItemFragment, "businessListItemFragment == null");
      }

      public BusinessListItemFragment businessListItemFragment() {
        return this.businessListItemFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BusinessListItemFragment $businessListItemFragment = OfferDetailsQuery.Business.Fragments.this.businessListItemFragment;
            if ($businessListItemFragment != null) {
              $businessListItemFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "businessListItemFragment=" + businessListItemFragment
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
          return this.businessListItemFragment.equals(that.businessListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= businessListItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        public final BusinessListItemFragment.Mapper businessListItemFragmentFieldMapper = new BusinessListItemFragment.Mapper();

        public OfferDetailsQuery.Business.Fragments map(ResponseReader reader,
            String conditionalType) {
          // The typename passed in is not used; the fragment is mapped from the same reader.
          BusinessListItemFragment businessListItemFragment = businessListItemFragmentFieldMapper.map(reader);
          Utils.checkNotNull(businessListItemFragment, "businessListItemFragment == null");
          return new OfferDetailsQuery.Business.Fragments(businessListItemFragment);
        }
      }
    }
  }

  /**
   * A category under business: only its typename is read directly; all other category fields come
   * through CategoryFragment.
   */
  public static class Category {
    /**
     * Two entries: 0 for typename and 1 for the fragment marker limited to type Category.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Category"))
    };

    public final String __typename;

    private final OfferDetailsQuery.Category.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(String __typename,
        OfferDetailsQuery.Category.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public OfferDetailsQuery.Category.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Typename first, then the fragment writes its own fields into the same writer.
          writer.writeString(FIELDS[0], Category.this.__typename);
          OfferDetailsQuery.Category.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Category) {
        Category that = (Category) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one category element handed over by BusinessMapper's list reader.
     */
    public static final class CategoryMapper implements ResponseFieldMapper<OfferDetailsQuery.Category> {
      public final OfferDetailsQuery.Category.Fragments.Mapper fragmentsFieldMapper = new OfferDetailsQuery.Category.Fragments.Mapper();

      @Override
      public OfferDetailsQuery.Category map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final OfferDetailsQuery.Category.Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<OfferDetailsQuery.Category.Fragments>() {
          @Override
          public OfferDetailsQuery.Category.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OfferDetailsQuery.Category(__typename, fragments);
      }
    }

    public static class Fragments {
      public final CategoryFragment categoryFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CategoryFragment categoryFragment) {
        this.categoryFragment = Utils.checkNotNull(categoryFragment, "categoryFragment == null");
      }

      public CategoryFragment categoryFragment() {
        return this.categoryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CategoryFragment $categoryFragment = OfferDetailsQuery.Category.Fragments.this.categoryFragment;
            if ($categoryFragment != null) {
              $categoryFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "categoryFragment=" + categoryFragment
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
          return this.categoryFragment.equals(that.categoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= categoryFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        public final CategoryFragment.CategoryFragmentMapper categoryFragmentFieldMapper = new CategoryFragment.CategoryFragmentMapper();

        public OfferDetailsQuery.Category.Fragments map(ResponseReader reader,
            String conditionalType) {
          // A null CategoryFragment throws here and aborts mapping of the enclosing business.
          CategoryFragment categoryFragment = categoryFragmentFieldMapper.map(reader);
          Utils.checkNotNull(categoryFragment, "categoryFragment == null");
          return new OfferDetailsQuery.Category.Fragments(categoryFragment);
        }
      }
    }
  }

  /**
   * One entry of offer.locations: its typename plus the LocationInOfferOrBusinessFragment fields.
   * Its toString labels it Location.
   */
  public static class Location1 {
    /**
     * Index 0 is typename and 1 the fragment marker limited to type Location.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    public final String __typename;

    private final OfferDetailsQuery.Location1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Location1(String __typename,
        OfferDetailsQuery.Location1.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public OfferDetailsQuery.Location1.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Location1.this.__typename);
          // Fragment fields are written after the typename, into the same writer.
          OfferDetailsQuery.Location1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Produces Location1 objects; OfferMapper creates one and reuses it for every element of
     * locations.
     */
    public static final class LocationMapper implements ResponseFieldMapper<OfferDetailsQuery.Location1> {
      public final OfferDetailsQuery.Location1.Fragments.Mapper fragmentsFieldMapper = new OfferDetailsQuery.Location1.Fragments.Mapper();

      @Override
      public OfferDetailsQuery.Location1 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // conditionalType is passed on, but the Fragments mapper maps the fragment whatever its
        // value is.
        final OfferDetailsQuery.Location1.Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<OfferDetailsQuery.Location1.Fragments>() {
          @Override
          public OfferDetailsQuery.Location1.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OfferDetailsQuery.Location1(__typename, fragments);
      }
    }

    /**
     * Fragment view of a location, holding one required LocationInOfferOrBusinessFragment.
     */
    public static class Fragments {
      public final LocationInOfferOrBusinessFragment locationInOfferOrBusinessFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(
          LocationInOfferOrBusinessFragment locationInOfferOrBusinessFragment) {
        this.locationInOfferOrBusinessFragment = Utils.checkNotNull(locationInOfferOrBusinessFragment, "locationInOfferOrBusinessFragment == null");
      }

      public LocationInOfferOrBusinessFragment locationInOfferOrBusinessFragment() {
        return this.locationInOfferOrBusinessFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LocationInOfferOrBusinessFragment $locationInOfferOrBusinessFragment = OfferDetailsQuery.Location1.Fragments.this.locationInOfferOrBusinessFragment;
            if ($locationInOfferOrBusinessFragment != null) {
              $locationInOfferOrBusinessFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "locationInOfferOrBusinessFragment=" + locationInOfferOrBusinessFragment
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
          return this.locationInOfferOrBusinessFragment.equals(that.locationInOfferOrBusinessFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= locationInOfferOrBusinessFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        public final LocationInOfferOrBusinessFragment.LocationInOfferOrBusinessFragmentMapper locationInOfferOrBusinessFragmentFieldMapper = new LocationInOfferOrBusinessFragment.LocationInOfferOrBusinessFragmentMapper();

        public OfferDetailsQuery.Location1.Fragments map(ResponseReader reader,
            String conditionalType) {
          // A null result throws here, so a location without fragment data makes the whole offer
          // mapping fail rather than dropping that location.
          LocationInOfferOrBusinessFragment locationInOfferOrBusinessFragment = locationInOfferOrBusinessFragmentFieldMapper.map(reader);
          Utils.checkNotNull(locationInOfferOrBusinessFragment, "locationInOfferOrBusinessFragment == null");
          return new OfferDetailsQuery.Location1.Fragments(locationInOfferOrBusinessFragment);
        }
      }
    }
  }
}
