/*
 * Describes the GraphQL operation that fetches the offers of one location for the Apollo client.
 * It is built from query text, Variables, a Builder, and a Data tree read by nested Mappers.
 * locationId is the one required variable: build() and the constructor both check it, and it is
 * always put into the variables, while the two geo inputs are optional. A reply is read from Data
 * through Location into a list of Offer objects, each of which hands its fields to
 * OfferListItemFragment's mapper. The marshaller() methods write the same tree back field by
 * field.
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
import com.welbeto.data.location9.OfferListItemFragment;
import com.welbeto.data.location9.OfferStateMetaFragment;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The offers of one location.
 */
public final class OffersByLocationQuery implements Query<OffersByLocationQuery.Data, OffersByLocationQuery.Data, OffersByLocationQuery.Variables> {
  /**
   * The operation takes a required ID and two optional coordinate lists. Both fragment definitions
   * are appended after the operation text, separated by a newline.
   */
  public static final String QUERY_DOCUMENT = "query OffersByLocation($locationId: ID!, $originGeoPoint: [Float!], $businessLocationsContextGeoArea: [[Float!]!]) {\n"
      + "  location(locationId: $locationId, originGeoPoint: $originGeoPoint, businessLocationsContextGeoArea: $businessLocationsContextGeoArea) {\n"
      + "    __typename\n"
      + "    offers {\n"
      + "      __typename\n"
      + "      ...OfferListItemFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + OfferListItemFragment.fragmentDefinition + "\n"
      + OfferStateMetaFragment.fragmentDefinition;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OffersByLocation";
    }
  };

  private final OffersByLocationQuery.Variables variables;

  /**
   * locationId is a plain String because it is required; the two geo values are Inputs so they can
   * be left out.
   */
  public OffersByLocationQuery(String locationId, Input<List<Double>> originGeoPoint,
      Input<List<List<Double>>> businessLocationsContextGeoArea) {
    // Throws NullPointerException for a null locationId, including when the query is built
    // directly rather than through the Builder.
    Utils.checkNotNull(locationId, "locationId == null");
    variables = new OffersByLocationQuery.Variables(locationId, originGeoPoint, businessLocationsContextGeoArea);
  }

  public static OffersByLocationQuery.Builder builder() {
    return new OffersByLocationQuery.Builder();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OffersByLocationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<OffersByLocationQuery.Data> responseFieldMapper() {
    return new OffersByLocationQuery.Data.Mapper();
  }

  @Override
  public OffersByLocationQuery.Data wrapData(OffersByLocationQuery.Data data) {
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
   * locationId is not wrapped in Input and is always included, so valueMap and marshaller() both
   * begin with it.
   */
  public static final class Variables extends Operation.Variables {
    private final String locationId;

    private final Input<List<Double>> originGeoPoint;

    private final Input<List<List<Double>>> businessLocationsContextGeoArea;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String locationId, Input<List<Double>> originGeoPoint,
        Input<List<List<Double>>> businessLocationsContextGeoArea) {
      this.locationId = locationId;
      this.originGeoPoint = originGeoPoint;
      this.businessLocationsContextGeoArea = businessLocationsContextGeoArea;
      // Added unconditionally, so when neither geo input is set the map holds only locationId, for
      // example locationId=L1.
      this.valueMap.put("locationId", locationId);
      if (originGeoPoint.defined) {
        this.valueMap.put("originGeoPoint", originGeoPoint.value);
      }
      if (businessLocationsContextGeoArea.defined) {
        this.valueMap.put("businessLocationsContextGeoArea", businessLocationsContextGeoArea.value);
      }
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
          // Written through the custom scalar type ID rather than as a plain string.
          writer.writeCustom("locationId", CustomType.ID, locationId);
          if (originGeoPoint.defined) {
            // A defined but null point becomes a null list. Otherwise doubles writes it flat, so
            // [1.5, 2.5] becomes one list of two doubles.
            writer.writeList("originGeoPoint", originGeoPoint.value != null ? doubles(originGeoPoint.value) : null);
          }
          if (businessLocationsContextGeoArea.defined) {
            // The area is a list of points, and doubles turns each point into its own inner list.
            // For example, [[1, 2], [3, 4], [5, 6]] gives three inner lists of two values each.
            writer.writeList("businessLocationsContextGeoArea", businessLocationsContextGeoArea.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (List<Double> point : businessLocationsContextGeoArea.value) {
                  listItemWriter.writeList(doubles(point));
                }
              }
            } : null);
          }
        }
      };
    }

    /**
     * Shared by both geo variables. It captures the list it is given and writes the items in order
     * when the writer calls write.
     */
    private static InputFieldWriter.ListWriter doubles(final List<Double> values) {
      return new InputFieldWriter.ListWriter() {
        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
          for (Double value : values) {
            listItemWriter.writeDouble(value);
          }
        }
      };
    }
  }

  /**
   * Starts with locationId unset and both geo inputs absent.
   */
  public static final class Builder {
    private String locationId;

    private Input<List<Double>> originGeoPoint = Input.absent();

    private Input<List<List<Double>>> businessLocationsContextGeoArea = Input.absent();

    Builder() {
    }

    /**
     * Stored as given; a null value is only caught when build() runs.
     */
    public Builder setLocationId(String locationId) {
      this.locationId = locationId;
      return this;
    }

    public Builder setOriginGeoPoint(List<Double> originGeoPoint) {
      this.originGeoPoint = Input.fromNullable(originGeoPoint);
      return this;
    }

    public Builder setBusinessLocationsContextGeoArea(List<List<Double>> businessLocationsContextGeoArea) {
      this.businessLocationsContextGeoArea = Input.fromNullable(businessLocationsContextGeoArea);
      return this;
    }

    public OffersByLocationQuery build() {
      // Checks locationId with the same message the constructor uses, before any Variables are
      // created.
      Utils.checkNotNull(locationId, "locationId == null");
      return new OffersByLocationQuery(locationId, originGeoPoint, businessLocationsContextGeoArea);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one root field, location, carries all three variables as argument references and is
     * marked not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("location", "location", new UnmodifiableMapBuilder<String, Object>(3)
        .put("locationId", variable("locationId"))
        .put("originGeoPoint", variable("originGeoPoint"))
        .put("businessLocationsContextGeoArea", variable("businessLocationsContextGeoArea"))
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    private static Map<String, Object> variable(String name) {
      return new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", name)
        .build();
    }

    final Location location;

    /**
     * A reply without location throws NullPointerException here, so a Data never holds a null
     * location.
     */
    public Data(Location location) {
      this.location = Utils.checkNotNull(location, "location == null");
    }

    public Location location() {
      return this.location;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], location.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "Data{location=" + location + "}";
    }

    @Override
    public boolean equals(Object o) {
      return o == this || (o instanceof Data && location.equals(((Data) o).location));
    }

    @Override
    public int hashCode() {
      return location.hashCode();
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds one Location mapper, which in turn holds one Offer mapper, so a single Data.Mapper
       * reuses the whole chain for every reply it reads.
       */
      final Location.Mapper locationFieldMapper = new Location.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Location location = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new Data(location);
      }
    }
  }

  /**
   * The location object as this query selects it: its __typename and the required offers list,
   * addressed as index 0 and 1 by both the marshaller and the Mapper.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Offer> offers;

    public Location(String __typename, List<Offer> offers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.offers = Utils.checkNotNull(offers, "offers == null");
    }

    public List<Offer> offers() {
      return this.offers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast to Offer and written through its own marshaller; an empty offers
          // list writes no items.
          writer.writeList($responseFields[1], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Offer) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "Location{__typename=" + __typename + ", offers=" + offers + "}";
    }

    @Override
    public boolean equals(Object o) {
      // Equal when the typename and the offers lists match element by element; hashCode combines
      // the same two fields.
      return o == this || (o instanceof Location && __typename.equals(((Location) o).__typename)
          && offers.equals(((Location) o).offers));
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {__typename, offers});
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      final Offer.Mapper offerFieldMapper = new Offer.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object by the shared Offer.Mapper, and the resulting
        // list keeps the reply's order.
        final List<Offer> offers = reader.readList($responseFields[1], new ResponseReader.ListReader<Offer>() {
          @Override
          public Offer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer>() {
              @Override
              public Offer read(ResponseReader reader) {
                return offerFieldMapper.map(reader);
              }
            });
          }
        });
        return new Location(__typename, offers);
      }
    }
  }

  /**
   * An offer whose fields come from OfferListItemFragment. The fragment field with the type
   * condition Offer lets readConditional pass this same object to that fragment's mapper.
   */
  public static class Offer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Offer"))
    };

    final String __typename;

    private final Fragments fragments;

    public Offer(String __typename, Fragments fragments) {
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
          // The fragment's marshaller writes into this writer, so its fields sit next to
          // __typename in the same object.
          fragments.offerListItemFragment.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Offer{__typename=" + __typename + ", fragments=" + fragments.offerListItemFragment + "}";
    }

    @Override
    public boolean equals(Object o) {
      // Looks through the Fragments wrapper, which has no equals of its own, and compares the
      // OfferListItemFragment directly.
      return o == this || (o instanceof Offer && __typename.equals(((Offer) o).__typename)
          && fragments.offerListItemFragment.equals(((Offer) o).fragments.offerListItemFragment));
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {__typename, fragments.offerListItemFragment});
    }

    public static class Fragments {
      final OfferListItemFragment offerListItemFragment;

      public Fragments(OfferListItemFragment offerListItemFragment) {
        this.offerListItemFragment = Utils.checkNotNull(offerListItemFragment, "offerListItemFragment == null");
      }

      public OfferListItemFragment offerListItemFragment() {
        return this.offerListItemFragment;
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Offer> {
      final OfferListItemFragment.OfferListItemFragmentMapper offerListItemFragmentFieldMapper = new OfferListItemFragment.OfferListItemFragmentMapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The conditional reader receives the offer object's own reader, so the fragment mapper
        // reads the fragment's fields from it, and the result is wrapped in a new Fragments.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return new Fragments(offerListItemFragmentFieldMapper.map(reader));
          }
        });
        // The constructor rejects a null typename or null Fragments with NullPointerException.
        return new Offer(__typename, fragments);
      }
    }
  }
}
