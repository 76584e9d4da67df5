/*
 * Describes one GraphQL read of a single location with its business, that business's other
 * locations and the location's offers, and converts between response maps and immutable Java
 * objects. A caller builds the query through the constructor or Builder, which stores the three
 * inputs in Variables. Variables feeds both a name-to-value map and an InputFieldMarshaller that
 * writes the request arguments. When a response arrives, Data.DataMapper reads the root field and
 * hands each nested object to the mapper of its model class, in the order Data, Location2,
 * Business2, BusinessLocation and Offer2. Each model delegates its fragment fields to a shared
 * fragment class. Each model class caches its own toString and hashCode.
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
import com.welbeto.data.location9.BusinessLocationFragment;
import com.welbeto.data.location9.LocationFragment;
import com.welbeto.data.fragment.LocationInBusinessOnLocationFragment;
import com.welbeto.data.location9.OfferListItemFragment;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The response type and the wrapped type are both Data, so wrapData returns its argument
 * unchanged. The FIELDS arrays below must list the same fields, in the same nesting, as the
 * selection in QUERY_DOCUMENT.
 */
public final class LocationDetailsQuery implements Query<LocationDetailsQuery.Data, LocationDetailsQuery.Data, LocationDetailsQuery.Variables> {
  /**
   * Returned as is by operationId(); nothing in this class builds or checks this value.
   */
  public static final String OPERATION_ID = "0f10a218359c3b87d2cd5940757e5f7f709b0782fc4804728bfa49f308a8ad71";

  /**
   * Holds the operation and every fragment it uses, including the nested CategoryFragment and
   * OfferStateMetaFragment. GraphQL requires each spread fragment to be defined in the same
   * document. The three variable names declared here must match the keys written by Variables and
   * the variableName entries in Data.FIELDS, or the server gets unbound arguments.
   */
  public static final String QUERY_DOCUMENT = "query LocationDetails($locationId: ID!, $originGeoPoint: [Float!], $businessLocationsContextGeoArea: [[Float!]!]) {\n"
      + "  location(locationId: $locationId, originGeoPoint: $originGeoPoint, businessLocationsContextGeoArea: $businessLocationsContextGeoArea) {\n"
      + "    __typename\n"
      + "    ...LocationFragment\n"
      + "    business {\n"
      + "      __typename\n"
      + "      ...BusinessLocationFragment\n"
      + "      locations {\n"
      + "        __typename\n"
      + "        ...LocationInBusinessOnLocationFragment\n"
      + "      }\n"
      + "    }\n"
      + "    offers {\n"
      + "      __typename\n"
      + "      ...OfferListItemFragment\n"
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
      + "fragment BusinessLocationFragment on Business {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  slogan\n"
      + "  desc\n"
      + "  url\n"
      + "  phone\n"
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
      + "fragment LocationInBusinessOnLocationFragment on Location {\n"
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
   * Anonymous singleton whose name() text is the same as the operation name declared at the start
   * of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LocationDetails";
    }
  };

  private final LocationDetailsQuery.Variables operationVariables;

  /**
   * locationId is required. The two Input wrappers must be non-null, but each one can be absent or
   * hold a null, and Variables keeps those two cases apart.
   */
  public LocationDetailsQuery(String locationId, Input<List<Double>> originGeoPoint,
      Input<List<List<Double>>> businessLocationsContextGeoArea) {
    Utils.checkNotNull(locationId, "locationId == null");
    Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
    Utils.checkNotNull(businessLocationsContextGeoArea, "businessLocationsContextGeoArea == null");
    // The query owns this Variables instance from construction on. variables() always returns this
    // same object and never builds a new one.
    operationVariables = new Variables(locationId, originGeoPoint, businessLocationsContextGeoArea);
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
   * Gives a Builder whose optional inputs start as absent, so a caller only needs to set
   * locationId.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public LocationDetailsQuery.Variables variables() {
    return operationVariables;
  }

  @Override
  public ResponseFieldMapper<LocationDetailsQuery.Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public LocationDetailsQuery.Data wrapData(LocationDetailsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable and not thread-safe. Every setter returns this so calls can be chained, and the checks
   * are put off until build().
   */
  public static final class Builder {
    private String locationId;

    /**
     * Absent is different from null: an absent input is left out of both the value map and the
     * written arguments. A null value inside a defined input is sent as an explicit null.
     */
    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<List<Double>>> businessLocationsContextGeoArea = Input.absent();

    public Builder() {
    }

    public Builder setLocationId(String locationId) {
      this.locationId = locationId;
      return this;
    }

    /**
     * Wraps the list with Input.fromNullable, so a null list is accepted here rather than
     * rejected. It goes on as a defined input whose value is null, and the query then sends the
     * argument as an explicit null instead of leaving it out.
     */
    public Builder setOriginGeoPoint(List<Double> originGeoPoint) {
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    public Builder setBusinessLocationsContextGeoArea(List<List<Double>> businessLocationsContextGeoArea) {
      this.businessLocationsContextGeoArea = Input.fromNullable(businessLocationsContextGeoArea);
      return this;
    }

    /**
     * This overload lets a caller pass Input.absent() to reset the field. Unlike the list
     * overload, it rejects a null wrapper straight away.
     */
    public Builder setOriginGeoPoint(Input<List<Double>> originGeoPoint) {
      Utils.checkNotNull(originGeoPoint, "originGeoPoint == null");
      this.originGeoPoint = originGeoPoint;
      return this;
    }

    public Builder setBusinessLocationsContextGeoArea(Input<List<List<Double>>> businessLocationsContextGeoArea) {
      Utils.checkNotNull(businessLocationsContextGeoArea, "businessLocationsContextGeoArea == null");
      this.businessLocationsContextGeoArea = businessLocationsContextGeoArea;
      return this;
    }

    /**
     * This is the only place a missing locationId is caught. The setter stores null without
     * complaint, so a builder that never got one fails here with a null-pointer error.
     */
    public LocationDetailsQuery build() {
      Utils.checkNotNull(locationId, "locationId == null");
      return new LocationDetailsQuery(locationId, originGeoPoint, businessLocationsContextGeoArea);
    }
  }

  /**
   * Immutable holder for the three operation inputs. It exposes them in two forms that apply the
   * same absent-or-defined rule: a map for valueMap() and a writer-based marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final String locationId;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<List<Double>>> businessLocationsContextGeoArea;

    /**
     * Transient and filled only in the constructor. Being a LinkedHashMap, it iterates in
     * insertion order: locationId first, then each optional input that is defined.
     */
    private final transient Map<String, Object> values = new LinkedHashMap<>();

    public Variables(String locationId, Input<List<Double>> originGeoPoint,
        Input<List<List<Double>>> businessLocationsContextGeoArea) {
      this.locationId = locationId;
      this.originGeoPoint = originGeoPoint;
      this.businessLocationsContextGeoArea = businessLocationsContextGeoArea;
      // locationId is always put into the map. The constructor itself does not check it for null,
      // so that check is left to the query constructor or the builder.
      this.values.put("locationId", locationId);
      // Only defined inputs become keys. For example, setting the origin point to null through the
      // builder adds the key "originGeoPoint" with a null value. Leaving it unset adds no key at
      // all.
      if (originGeoPoint.defined) {
        this.values.put("originGeoPoint", originGeoPoint.value);
      }
      if (businessLocationsContextGeoArea.defined) {
        this.values.put("businessLocationsContextGeoArea", businessLocationsContextGeoArea.value);
      }
    }

    public String locationId() {
      return locationId;
    }

    public Input<List<Double>> originGeoPoint() {
      return originGeoPoint;
    }

    public Input<List<List<Double>>> businessLocationsContextGeoArea() {
      return businessLocationsContextGeoArea;
    }

    /**
     * Returns a read-only view of the live map rather than a copy. Since the map is filled once in
     * the constructor, every call shows the same entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(values);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("locationId", CustomType.ID, locationId);
          if (originGeoPoint.defined) {
            // A defined input with a null value makes writeList receive null instead of a
            // ListWriter, and the argument goes out as an explicit null. A non-null list has its
            // doubles written one by one, in list order.
            writer.writeList("originGeoPoint", originGeoPoint.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Double $item : originGeoPoint.value) {
                  listItemWriter.writeDouble($item);
                }
              }
            } : null);
          }
          if (businessLocationsContextGeoArea.defined) {
            // This is a list of lists. The outer loop walks the rings, and each inner list of
            // doubles gets its own nested ListWriter.
            writer.writeList("businessLocationsContextGeoArea", businessLocationsContextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (final List<Double> $item : businessLocationsContextGeoArea.value) {
                  // A null inner list is written as a null element rather than skipped, so the
                  // outer list keeps its length. For example, [[1.0, 2.0], null] is written as two
                  // elements.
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
   * Root of the response. Its single field is the location, which the constructor requires to be
   * non-null.
   */
  public static class Data implements Operation.Data {
    /**
     * The location field passes each of its three arguments as a Variable reference and is marked
     * non-optional. The reader resolves the references against the operation's variables.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forObject("location", "location", 
            new UnmodifiableMapBuilder<String, Object>(3)
              .put("locationId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "locationId")
              .build())
              .put("originGeoPoint", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "originGeoPoint")
              .build())
              .put("businessLocationsContextGeoArea", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "businessLocationsContextGeoArea")
              .build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    public final Location2 location;

    /**
     * These caches are lazily filled on first use. They are volatile so that another thread sees
     * either no value or a complete one. If two threads race, both compute the same value, and the
     * result is the same either way.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(Location2 location) {
      this.location = Utils.checkNotNull(location, "location == null");
    }

    public Location2 location() {
      return this.location;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the location through its own marshaller, so a full response is written from the
          // top down, one nested marshaller per object.
          writer.writeObject(FIELDS[0], location.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once from location.toString() and reused after that. It reflects the
      // state of the nested objects at the time of the first call.
      if (this.toString == null) {
        this.toString = "Data{"
          + "location=" + location
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.location.equals(that.location);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the field hash into the start value. For example, if location.hashCode() is 5, h
      // becomes 1000003 and then 1000003 ^ 5 = 1000006. hashCodeMemoized is written after
      // hashCode, so because both are volatile, a thread that sees the flag set also sees the
      // stored hash.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= location.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Keeps one LocationMapper for the life of this DataMapper and reuses it for each map call.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final LocationDetailsQuery.Location2.LocationMapper locationFieldMapper = new LocationDetailsQuery.Location2.LocationMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader with a reader placed on the nested location object.
        // The constructor then rejects a null result.
        final Location2 location = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Location2>() {
          @Override
          public Location2 read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Data(location);
      }
    }
  }

  /**
   * One location in the response. It holds the fields selected directly in the query (typename,
   * business, offers) and gets the remaining location fields through LocationFragments.
   */
  public static class Location2 {
    /**
     * The mapper and the marshaller look up entries by index (0 typename, 1 business, 2 offers, 3
     * fragment), so adding or reordering an entry means updating both. The fragment entry only
     * applies when the typename is Location.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("business", "business", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("offers", "offers", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    public final String typename;

    public final Business2 business;

    public final List<Offer2> offers;

    /**
     * Private, unlike the other fields, and reached through fragments(). It carries the fields
     * read by LocationFragment from the same JSON object.
     */
    private final Location2.LocationFragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * All four parts are required. An empty offers list is accepted, but a null list fails at
     * construction.
     */
    public Location2(String typename, Business2 business, List<Offer2> offers,
        Location2.LocationFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.business = Utils.checkNotNull(business, "business == null");
      this.offers = Utils.checkNotNull(offers, "offers == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.typename;
    }

    public Business2 business() {
      return this.business;
    }

    public List<Offer2> offers() {
      return this.offers;
    }

    public Location2.LocationFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename, business and offers in FIELDS order. The fragment's fields then go into the
     * same writer, so they end up at the same level as typename instead of under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], business.marshaller());
          // The items argument is ignored and the loop reads the field offers directly. Each
          // Offer2 writes itself through its own marshaller, in list order.
          writer.writeList(FIELDS[2], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Offer2 item : offers) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          final LocationDetailsQuery.Location2.LocationFragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Location{"
          + "__typename=" + typename + ", "
          + "business=" + business + ", "
          + "offers=" + offers + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Location2) {
        Location2 that = (Location2) o;
        // Compares all four parts by value with && short-circuiting, so a typename mismatch ends
        // the check before the lists are compared.
        return this.typename.equals(that.typename)
         && this.business.equals(that.business)
         && this.offers.equals(that.offers)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), and int overflow wraps
      // silently. Starting from 1, two fields t and b give ((1000003 ^ t) * 1000003) ^ b, so the
      // same values in another order give a different hash.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= business.hashCode();
        h *= 1000003;
        h ^= offers.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Holds one mapper for each nested type. Mappers are created once per LocationMapper and
     * reused for every list element.
     */
    public static final class LocationMapper implements ResponseFieldMapper<Location2> {
      public final LocationDetailsQuery.Business2.BusinessMapper businessFieldMapper = new LocationDetailsQuery.Business2.BusinessMapper();

      public final LocationDetailsQuery.Offer2.OfferMapper offerFieldMapper = new LocationDetailsQuery.Offer2.OfferMapper();

      public final LocationDetailsQuery.Location2.LocationFragments.LocationFragmentsMapper locationFragmentsFieldMapper = new LocationDetailsQuery.Location2.LocationFragments.LocationFragmentsMapper();

      @Override
      public Location2 map(ResponseReader reader) {
        // Reads in FIELDS order: typename, then business, then each offer mapped by OfferMapper.
        // After that, readConditional on the fragment entry lets the fragment mapper read further
        // fields from the same object.
        final String __typename = reader.readString(FIELDS[0]);
        final Business2 business = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Business2>() {
          @Override
          public Business2 read(ResponseReader reader) {
            return businessFieldMapper.map(reader);
          }
        });
        final List<Offer2> offers = reader.readList(FIELDS[2], new ResponseReader.ListReader<Offer2>() {
          @Override
          public Offer2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer2>() {
              @Override
              public Offer2 read(ResponseReader reader) {
                return offerFieldMapper.map(reader);
              }
            });
          }
        });
        // The conditionalType passed in is forwarded but not checked by the fragments mapper,
        // which always reads a LocationFragment.
        final Location2.LocationFragments fragments = reader.readConditional(FIELDS[3], new ResponseReader.ConditionalTypeReader<Location2.LocationFragments>() {
          @Override
          public Location2.LocationFragments read(String conditionalType, ResponseReader reader) {
            return locationFragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Location2(__typename, business, offers, fragments);
      }
    }

    /**
     * Wraps the fragment spread into Location. Its single member is required, so a response that
     * lacks the fragment's fields fails when this is built.
     */
    public static class LocationFragments {
      public final LocationFragment locationFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public LocationFragments(LocationFragment locationFragment) {
        this.locationFragment = Utils.checkNotNull(locationFragment, "locationFragment == null");
      }

      public LocationFragment locationFragment() {
        return this.locationFragment;
      }

      /**
       * The null check always passes because the constructor rejects null. The fragment writes its
       * fields into the writer it is given, at the parent's level.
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
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "locationFragment=" + locationFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof LocationFragments) {
          LocationFragments that = (LocationFragments) o;
          return this.locationFragment.equals(that.locationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= locationFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      /**
       * Not a ResponseFieldMapper. read takes the conditional type as an extra argument, which
       * this code never inspects.
       */
      public static final class LocationFragmentsMapper {
        public final LocationFragment.LocationFragmentMapper locationFragmentFieldMapper = new LocationFragment.LocationFragmentMapper();

        /**
         * Runs LocationFragment's mapper on the same reader the parent used, so the fragment sees
         * the location's JSON fields directly. A null result is rejected before wrapping.
         */
        public LocationFragments read(ResponseReader reader, String conditionalType) {
          LocationFragment locationFragment = locationFragmentFieldMapper.map(reader);
          Utils.checkNotNull(locationFragment, "locationFragment == null");
          return new LocationFragments(locationFragment);
        }

        /**
         * Only forwards to read, returned as Object and declared to throw IOException. Nothing in
         * this class calls it.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * The business of the location. It holds its own list of locations, and the business fields come
   * through BusinessFragments.
   */
  public static class Business2 {
    /**
     * Indexed by position: 0 typename, 1 locations, 2 fragment spread that applies only when the
     * typename is Business. BusinessMapper and the marshaller both rely on this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("locations", "locations", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Business"))
    };

    public final String typename;

    public final List<BusinessLocation> locations;

    private final Business2.BusinessFragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * An empty locations list is accepted, but a null list fails here.
     */
    public Business2(String typename, List<BusinessLocation> locations,
        Business2.BusinessFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.typename;
    }

    public List<BusinessLocation> locations() {
      return this.locations;
    }

    public Business2.BusinessFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each BusinessLocation writes its typename and then its fragment fields into the item
          // writer.
          writer.writeList(FIELDS[1], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BusinessLocation item : locations) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          final LocationDetailsQuery.Business2.BusinessFragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Business{"
          + "__typename=" + typename + ", "
          + "locations=" + locations + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Business2) {
        Business2 that = (Business2) o;
        // Compares by value across typename, the locations list and the fragment wrapper. The list
        // comparison checks element order as well as contents.
        return this.typename.equals(that.typename)
         && this.locations.equals(that.locations)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other models with three fields. The final value is ((((1000003 ^ t) *
      // 1000003) ^ l) * 1000003) ^ f, with int overflow wrapping silently.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Holds one mapper for list items and one for the fragment spread, and reuses both across
     * calls.
     */
    public static final class BusinessMapper implements ResponseFieldMapper<Business2> {
      public final BusinessLocation.BusinessLocationMapper businessLocationFieldMapper = new BusinessLocation.BusinessLocationMapper();

      public final Business2.BusinessFragments.BusinessFragmentsMapper businessFragmentsFieldMapper = new Business2.BusinessFragments.BusinessFragmentsMapper();

      @Override
      public Business2 map(ResponseReader reader) {
        // Reads the typename first, then the locations list item by item, then the fragment from
        // the same object. This matches the index order in FIELDS.
        final String __typename = reader.readString(FIELDS[0]);
        final List<BusinessLocation> locations = reader.readList(FIELDS[1], new ResponseReader.ListReader<BusinessLocation>() {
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
        // The fragment mapper ignores conditionalType and always reads a BusinessLocationFragment
        // from this object.
        final Business2.BusinessFragments fragments = reader.readConditional(FIELDS[2], new ResponseReader.ConditionalTypeReader<Business2.BusinessFragments>() {
          @Override
          public Business2.BusinessFragments read(String conditionalType, ResponseReader reader) {
            return businessFragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Business2(__typename, locations, fragments);
      }
    }

    /**
     * Wraps the BusinessLocationFragment spread. A null fragment is rejected at construction.
     */
    public static class BusinessFragments {
      public final BusinessLocationFragment businessLocationFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public BusinessFragments(BusinessLocationFragment businessLocationFragment) {
        this.businessLocationFragment = Utils.checkNotNull(businessLocationFragment, "businessLocationFragment == null");
      }

      public BusinessLocationFragment businessLocationFragment() {
        return this.businessLocationFragment;
      }

      /**
       * The fragment writes its own fields, including its nested image and category lists, into
       * the Business object's writer.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BusinessLocationFragment $businessLocationFragment = businessLocationFragment;
            if ($businessLocationFragment != null) {
              $businessLocationFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "businessLocationFragment=" + businessLocationFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Business2.BusinessFragments) {
          Business2.BusinessFragments that = (Business2.BusinessFragments) o;
          return this.businessLocationFragment.equals(that.businessLocationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= businessLocationFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      /**
       * Reuses one BusinessLocationFragment mapper across reads.
       */
      public static final class BusinessFragmentsMapper {
        public final BusinessLocationFragment.BusinessLocationFragmentMapper businessLocationFragmentFieldMapper = new BusinessLocationFragment.BusinessLocationFragmentMapper();

        /**
         * The fragment must produce a non-null value, or the checkNotNull call throws before the
         * wrapper is built.
         */
        public Business2.BusinessFragments read(ResponseReader reader, String conditionalType) {
          BusinessLocationFragment businessLocationFragment = businessLocationFragmentFieldMapper.map(reader);
          Utils.checkNotNull(businessLocationFragment, "businessLocationFragment == null");
          return new Business2.BusinessFragments(businessLocationFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * One element of a business's locations list. Apart from typename, all of its data comes from
   * LocationInBusinessOnLocationFragment, which selects fewer address fields than
   * LocationFragment.
   */
  public static class BusinessLocation {
    /**
     * Index 0 is the typename and index 1 is the fragment spread that applies to Location.
     * BusinessLocationMapper reads them in this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Location"))
    };

    public final String typename;

    private final BusinessLocation.BusinessLocationFragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public BusinessLocation(String typename,
        BusinessLocation.BusinessLocationFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.typename;
    }

    public BusinessLocation.BusinessLocationFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename first, then lets the fragment add its fields to the same list item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          final LocationDetailsQuery.BusinessLocation.BusinessLocationFragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        // The label "Location1" differs from the class name, so logged output names this type by
        // that label.
        this.toString = "Location1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BusinessLocation) {
        BusinessLocation that = (BusinessLocation) o;
        // Two locations are equal only when their typenames and fragment data are equal by value.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields give ((1000003 ^ t) * 1000003) ^ f, computed once and cached.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Created by BusinessMapper and run once for each element of the business's locations list.
     */
    public static final class BusinessLocationMapper implements ResponseFieldMapper<BusinessLocation> {
      public final BusinessLocation.BusinessLocationFragments.BusinessLocationFragmentsMapper businessLocationFragmentsFieldMapper = new BusinessLocation.BusinessLocationFragments.BusinessLocationFragmentsMapper();

      @Override
      public BusinessLocation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Reads the fragment's fields from the list item's own object, not from the parent
        // business.
        final BusinessLocation.BusinessLocationFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<BusinessLocation.BusinessLocationFragments>() {
          @Override
          public BusinessLocation.BusinessLocationFragments read(String conditionalType,
              ResponseReader reader) {
            return businessLocationFragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new BusinessLocation(__typename, fragments);
      }
    }

    /**
     * Wraps the LocationInBusinessOnLocationFragment spread. Its single member is required.
     */
    public static class BusinessLocationFragments {
      public final LocationInBusinessOnLocationFragment locationInBusinessOnLocationFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public BusinessLocationFragments(
          LocationInBusinessOnLocationFragment locationInBusinessOnLocationFragment) {
        this.locationInBusinessOnLocationFragment = Utils.checkNotNull(locationInBusinessOnLocationFragment, "locationInBusinessOnLocationFragment == null");
      }

      public LocationInBusinessOnLocationFragment locationInBusinessOnLocationFragment(
          ) {
        return this.locationInBusinessOnLocationFragment;
      }

      /**
       * The fragment writes its fields next to the item's typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final LocationInBusinessOnLocationFragment $locationInBusinessOnLocationFragment = locationInBusinessOnLocationFragment;
            if ($locationInBusinessOnLocationFragment != null) {
              $locationInBusinessOnLocationFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "locationInBusinessOnLocationFragment=" + locationInBusinessOnLocationFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BusinessLocation.BusinessLocationFragments) {
          BusinessLocation.BusinessLocationFragments that = (BusinessLocation.BusinessLocationFragments) o;
          return this.locationInBusinessOnLocationFragment.equals(that.locationInBusinessOnLocationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= locationInBusinessOnLocationFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      /**
       * Like the other fragment mappers, it reads through a single fragment mapper and ignores the
       * conditional type.
       */
      public static final class BusinessLocationFragmentsMapper {
        public final LocationInBusinessOnLocationFragment.LocationInBusinessOnLocationFragmentMapper locationInBusinessOnLocationFragmentFieldMapper = new LocationInBusinessOnLocationFragment.LocationInBusinessOnLocationFragmentMapper();

        /**
         * A null fragment result throws here, which stops the whole locations list from being
         * read.
         */
        public BusinessLocation.BusinessLocationFragments read(ResponseReader reader,
            String conditionalType) {
          LocationInBusinessOnLocationFragment locationInBusinessOnLocationFragment = locationInBusinessOnLocationFragmentFieldMapper.map(reader);
          Utils.checkNotNull(locationInBusinessOnLocationFragment, "locationInBusinessOnLocationFragment == null");
          return new BusinessLocation.BusinessLocationFragments(locationInBusinessOnLocationFragment);
        }

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }

  /**
   * One element of the location's offers list. All of its offer data comes from
   * OfferListItemFragment.
   */
  public static class Offer2 {
    /**
     * Index 0 is the typename and index 1 is the fragment spread for Offer. OfferMapper reads them
     * in this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Offer"))
    };

    public final String typename;

    private final Offer2.OfferFragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both the typename and the fragment wrapper are required, so an offer item without the
     * fragment's fields cannot be built.
     */
    public Offer2(String typename, Offer2.OfferFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.typename;
    }

    public Offer2.OfferFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename, then the fragment's offer fields, into the same list item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          final LocationDetailsQuery.Offer2.OfferFragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Offer{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offer2) {
        Offer2 that = (Offer2) o;
        // Compares by value. Two offers with equal fragment data but different typenames are not
        // equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field fold as BusinessLocation. For example, with t = 5 and f = 0 the value is
      // (1000006 * 1000003) wrapped to int, then XORed with 0.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Created once by LocationMapper and reused for every element of the offers list.
     */
    public static final class OfferMapper implements ResponseFieldMapper<Offer2> {
      public final Offer2.OfferFragments.OfferFragmentsMapper offerFragmentsFieldMapper = new Offer2.OfferFragments.OfferFragmentsMapper();

      @Override
      public Offer2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same offer object that held the typename.
        final Offer2.OfferFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Offer2.OfferFragments>() {
          @Override
          public Offer2.OfferFragments read(String conditionalType, ResponseReader reader) {
            return offerFragmentsFieldMapper.read(reader, conditionalType);
          }
        });
        return new Offer2(__typename, fragments);
      }
    }

    /**
     * Wraps the OfferListItemFragment spread. A null fragment is rejected at construction.
     */
    public static class OfferFragments {
      public final OfferListItemFragment offerListItemFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public OfferFragments(OfferListItemFragment offerListItemFragment) {
        this.offerListItemFragment = Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
      }

      public OfferListItemFragment offerListItemFragment() {
        return this.offerListItemFragment;
      }

      /**
       * Copies the field into a local before the null check. The constructor has already made sure
       * it is non-null.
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

      @Override
      public String toString() {
        if (this.toString == null) {
          this.toString = "Fragments{"
            + "offerListItemFragment=" + offerListItemFragment
            + "}";
        }
        return this.toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Offer2.OfferFragments) {
          Offer2.OfferFragments that = (Offer2.OfferFragments) o;
          return this.offerListItemFragment.equals(that.offerListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= offerListItemFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      /**
       * Holds a single OfferListItemFragment mapper, created together with this mapper.
       */
      public static final class OfferFragmentsMapper {
        public final OfferListItemFragment.OfferListItemFragmentMapper offerListItemFragmentFieldMapper = new OfferListItemFragment.OfferListItemFragmentMapper();

        /**
         * Maps the fragment from the current offer object and rejects a null result.
         * conditionalType is passed in but never read.
         */
        public Offer2.OfferFragments read(ResponseReader reader, String conditionalType) {
          OfferListItemFragment offerListItemFragment = offerListItemFragmentFieldMapper.map(reader);
          Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
          return new Offer2.OfferFragments(offerListItemFragment);
        }

        /**
         * Only forwards to read, returned as Object. Nothing in this class calls it.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }
}
