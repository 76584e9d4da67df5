/*
 * Holds one location record taken from a GraphQL response, together with its nested address and
 * its external place identifiers, and converts it in both directions with the Apollo runtime.
 * LocationFragmentMapper reads the top-level fields in order through a ResponseReader and passes
 * the two nested objects to AddressMapper and ExternalPlaceIdsMapper. It then builds immutable
 * objects whose constructors reject null for required fields. The marshaller methods walk the same
 * structure the other way, with each nested object writing itself through its own marshaller.
 * Reading and writing both look fields up by position in each class's $responseFields array, so
 * the arrays, mappers and marshallers must keep one order.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value object: every field is final, and equality, hashing and the string form each
 * cover all nine fields, nested objects included.
 */
public class LocationFragment {
  /**
   * Selection text for the fragment; its field set is what $responseFields and the nested classes
   * mirror. It selects __typename at every object level, which is why each class stores a
   * typename. A field added here alone is neither read nor written until the arrays, constructors,
   * mappers and marshallers change with it.
   */
  public static final String fragmentDefinition = "fragment LocationFragment on Location {\n"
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
      + "}";

  /**
   * Describes each top-level field by index 0 to 8, the order in which the mapper reads and the
   * marshaller writes. The fourth argument marks a field optional: only distance, url and phone
   * are true, and they are exactly the constructor parameters left unchecked for null. Index 1 is
   * built with CustomType.ID, which is why both mapper and marshaller cast it to CustomTypeField;
   * reordering entries would break those casts and send values to the wrong fields.
   */
  public static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("shareUrl", "shareUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("externalPlaceIds", "externalPlaceIds", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Type names the fragment applies to, here only "Location"; the unmodifiable wrapper keeps this
   * shared static list from being altered through this reference.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Location"));

  public final String typename;

  public final String id;

  public final String name;

  /**
   * Boxed so that a missing distance can be null; compared with Double.equals, so NaN equals NaN
   * while 0.0 and -0.0 differ.
   */
  public final Double distance;

  public final String url;

  public final String phone;

  public final String shareUrl;

  public final Address2 address;

  public final ExternalPlaceIds externalPlaceIds;

  /**
   * Built on the first toString call and reused after that; transient keeps it out of Java
   * serialization and volatile makes the write visible to other threads. Two threads racing may
   * each build it, and the last write wins.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * A separate flag is needed because 0 is a legal hash result, so testing cachedHashCode for 0
   * could not tell an unset cache from a computed zero. hashCode writes cachedHashCode before this
   * volatile flag, so a thread that reads the flag as true also sees the stored hash.
   */
  private transient volatile boolean hashCodeCalculated;

  /**
   * Required fields are checked here, so a mapper that gets null for typename, id, name, shareUrl,
   * address or externalPlaceIds fails at construction instead of producing a partial object;
   * distance, url and phone may be null.
   */
  public LocationFragment(String typename, String id, String name, Double distance, String url,
      String phone, String shareUrl, Address2 address, ExternalPlaceIds externalPlaceIds) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.distance = distance;
    this.url = url;
    this.phone = phone;
    this.shareUrl = Utils.checkNotNull(shareUrl, "shareUrl == null");
    this.address = Utils.checkNotNull(address, "address == null");
    this.externalPlaceIds = Utils.checkNotNull(externalPlaceIds, "externalPlaceIds == null");
  }

  public String getTypename() {
    return this.typename;
  }

  public Address2 getAddress() {
    return this.address;
  }

  public Double getDistance() {
    return this.distance;
  }

  public ExternalPlaceIds getExternalPlaceIds() {
    return this.externalPlaceIds;
  }

  public String getId() {
    return this.id;
  }

  @Override   
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationFragment) {
      LocationFragment that = (LocationFragment) o;
      // Required fields are compared directly because the constructor guarantees they are
      // non-null. Nullable ones treat two nulls as equal: a distance of null against null matches,
      // and null against 2.5 does not. Nested objects compare through their own equals, so two
      // fragments are equal only when every address and place-id field matches too.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && (this.distance == null ? that.distance == null : this.distance.equals(that.distance))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
       && this.shareUrl.equals(that.shareUrl)
       && this.address.equals(that.address)
       && this.externalPlaceIds.equals(that.externalPlaceIds);
    }
    return false;
  }

  public String getName() {
    return this.name;
  }

  public String getPhone() {
    return this.phone;
  }

  public String getShareUrl() {
    return this.shareUrl;
  }

  @Override  
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so
      // field order changes the result. The products wrap as Java int arithmetic does, once they
      // pass the int range.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      // A null optional field contributes 0, so it mixes in the same way as a value whose hash is
      // 0; equals still tells the two apart.
      h ^= (distance == null) ? 0 : distance.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= (phone == null) ? 0 : phone.hashCode();
      h *= 1000003;
      h ^= shareUrl.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= externalPlaceIds.hashCode();
      // The hash is stored before the flag is set; see hashCodeCalculated for why that order
      // matters.
      cachedHashCode = h;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public String getUrl() {
    return this.url;
  }

  /**
   * Each call returns a new marshaller that reads this instance's fields when marshal runs,
   * writing them at $responseFields indices 0 to 8 in order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], LocationFragment.this.typename);
        // The cast holds only because index 1 was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], LocationFragment.this.id);
        writer.writeString($responseFields[2], LocationFragment.this.name);
        writer.writeDouble($responseFields[3], LocationFragment.this.distance);
        writer.writeString($responseFields[4], LocationFragment.this.url);
        writer.writeString($responseFields[5], LocationFragment.this.phone);
        writer.writeString($responseFields[6], LocationFragment.this.shareUrl);
        // Nested objects are written by passing their own marshaller, which writes their fields by
        // the nested class's $responseFields.
        writer.writeObject($responseFields[7], LocationFragment.this.address.marshaller());
        writer.writeObject($responseFields[8], LocationFragment.this.externalPlaceIds.marshaller());
      }
    };
  }

  @Override   
  public String toString() {
    if (cachedToString == null) {
      // Nested objects appear through their own toString, which each of them caches as well.
      cachedToString = "LocationFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "distance=" + distance + ", "
        + "url=" + url + ", "
        + "phone=" + phone + ", "
        + "shareUrl=" + shareUrl + ", "
        + "address=" + address + ", "
        + "externalPlaceIds=" + externalPlaceIds
        + "}";
    }
    return cachedToString;
  }

  /**
   * Identifiers of the location in outside place directories; every id is optional, and only
   * typename is required.
   */
  public static class ExternalPlaceIds {
    /**
     * Indices 0 to 4 are shared by ExternalPlaceIdsMapper and the marshaller, so the order here
     * fixes both.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("osm", "osm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("yelp", "yelp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("directwest", "directwest", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String osm;

    public final String google;

    public final String yelp;

    public final String directwest;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Only typename is checked, so an instance with all four ids null is valid.
     */
    public ExternalPlaceIds(String typename, String osm, String google, String yelp,
        String directwest) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.osm = osm;
      this.google = google;
      this.yelp = yelp;
      this.directwest = directwest;
    }

    public String getTypename() {
      return this.typename;
    }

    public String getDirectwest() {
      return this.directwest;
    }

    public String getGoogle() {
      return this.google;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ExternalPlaceIds.this.typename);
          writer.writeString($responseFields[1], ExternalPlaceIds.this.osm);
          writer.writeString($responseFields[2], ExternalPlaceIds.this.google);
          writer.writeString($responseFields[3], ExternalPlaceIds.this.yelp);
          writer.writeString($responseFields[4], ExternalPlaceIds.this.directwest);
        }
      };
    }

    public String getOsm() {
      return this.osm;
    }

    @Override   
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExternalPlaceIds) {
        ExternalPlaceIds that = (ExternalPlaceIds) o;
        // Null ids match only null ids; a set with osm null differs from one with osm present,
        // even when the other ids agree.
        return this.typename.equals(that.typename)
         && (this.osm == null ? that.osm == null : this.osm.equals(that.osm))
         && (this.google == null ? that.google == null : this.google.equals(that.google))
         && (this.yelp == null ? that.yelp == null : this.yelp.equals(that.yelp))
         && (this.directwest == null ? that.directwest == null : this.directwest.equals(that.directwest));
      }
      return false;
    }

    public String getYelp() {
      return this.yelp;
    }

    @Override  
    public int hashCode() {
      // Same scheme as LocationFragment.hashCode. With all four ids null and typename hash t, the
      // result is (1000003 ^ t) multiplied by 1000003 four more times, wrapped to int, because
      // each null contributes 0.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (osm == null) ? 0 : osm.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (yelp == null) ? 0 : yelp.hashCode();
        h *= 1000003;
        h ^= (directwest == null) ? 0 : directwest.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    @Override   
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ExternalPlaceIds{"
          + "__typename=" + typename + ", "
          + "osm=" + osm + ", "
          + "google=" + google + ", "
          + "yelp=" + yelp + ", "
          + "directwest=" + directwest
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the five strings by index and passes them straight to the constructor; a null typename
     * from the reader makes construction throw.
     */
    public static final class ExternalPlaceIdsMapper implements ResponseFieldMapper<ExternalPlaceIds> {
      @Override
      public ExternalPlaceIds map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String osm = reader.readString($responseFields[1]);
        final String google = reader.readString($responseFields[2]);
        final String yelp = reader.readString($responseFields[3]);
        final String directwest = reader.readString($responseFields[4]);
        return new ExternalPlaceIds(typename, osm, google, yelp, directwest);
      }
    }
  }

  public static class Address2 {
    /**
     * Index 1 is a custom ID type and index 9 a list, so the mapper and marshaller use a cast and
     * a per-item list callback at exactly those positions.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("suite", "suite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("streetAddress", "streetAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postalcode", "postalcode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("centre", "centre", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nameShort", "nameShort", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timezone", "timezone", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String id;

    public final String suite;

    public final String streetAddress;

    public final String street;

    public final String postalcode;

    public final String city;

    public final String state;

    public final String country;

    /**
     * Required, but its elements are not checked and the list is stored as passed. It must not
     * change after construction, since the cached hash would then disagree with equals.
     */
    public final List<Double> centre;

    public final String nameShort;

    public final String timezone;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * typename, id, city, state, country, centre, nameShort and timezone must be non-null; suite,
     * streetAddress, street and postalcode may be null.
     */
    public Address2(String typename, String id, String suite, String streetAddress, String street,
        String postalcode, String city, String state, String country, List<Double> centre,
        String nameShort, String timezone) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.suite = suite;
      this.streetAddress = streetAddress;
      this.street = street;
      this.postalcode = postalcode;
      this.city = Utils.checkNotNull(city, "city == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.country = Utils.checkNotNull(country, "country == null");
      this.centre = Utils.checkNotNull(centre, "centre == null");
      this.nameShort = Utils.checkNotNull(nameShort, "nameShort == null");
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public List<Double> getCentre() {
      return this.centre;
    }

    public String getCity() {
      return this.city;
    }

    public String getCountry() {
      return this.country;
    }

    public String getId() {
      return this.id;
    }

    @Override   
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address2) {
        Address2 that = (Address2) o;
        // List.equals compares elements pairwise in order, so centre lists holding the same
        // numbers in a different order are unequal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.suite == null ? that.suite == null : this.suite.equals(that.suite))
         && (this.streetAddress == null ? that.streetAddress == null : this.streetAddress.equals(that.streetAddress))
         && (this.street == null ? that.street == null : this.street.equals(that.street))
         && (this.postalcode == null ? that.postalcode == null : this.postalcode.equals(that.postalcode))
         && this.city.equals(that.city)
         && this.state.equals(that.state)
         && this.country.equals(that.country)
         && this.centre.equals(that.centre)
         && this.nameShort.equals(that.nameShort)
         && this.timezone.equals(that.timezone);
      }
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Address2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Address2.this.id);
          writer.writeString($responseFields[2], Address2.this.suite);
          writer.writeString($responseFields[3], Address2.this.streetAddress);
          writer.writeString($responseFields[4], Address2.this.street);
          writer.writeString($responseFields[5], Address2.this.postalcode);
          writer.writeString($responseFields[6], Address2.this.city);
          writer.writeString($responseFields[7], Address2.this.state);
          writer.writeString($responseFields[8], Address2.this.country);
          // The writer hands the list back to this ListWriter, which writes each element as a
          // double in list order. The callback receives a raw List, hence the unchecked cast to
          // List<Double>.
          writer.writeList($responseFields[9], Address2.this.centre, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Double item : (List<Double>) items) {
                listItemWriter.writeDouble(item);
              }
            }
          });
          writer.writeString($responseFields[10], Address2.this.nameShort);
          writer.writeString($responseFields[11], Address2.this.timezone);
        }
      };
    }

    public String getNameShort() {
      return this.nameShort;
    }

    public String getPostalcode() {
      return this.postalcode;
    }

    @Override  
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other classes; centre's contribution is List.hashCode,
      // which depends on element order.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (suite == null) ? 0 : suite.hashCode();
        h *= 1000003;
        h ^= (streetAddress == null) ? 0 : streetAddress.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (postalcode == null) ? 0 : postalcode.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        h ^= centre.hashCode();
        h *= 1000003;
        h ^= nameShort.hashCode();
        h *= 1000003;
        h ^= timezone.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    public String getState() {
      return this.state;
    }

    public String getStreet() {
      return this.street;
    }

    public String getStreetAddress() {
      return this.streetAddress;
    }

    public String getSuite() {
      return this.suite;
    }

    public String getTimezone() {
      return this.timezone;
    }

    @Override   
    public String toString() {
      if (cachedToString == null) {
        // The text starts with "Address{" rather than the class name.
        cachedToString = "Address{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "suite=" + suite + ", "
          + "streetAddress=" + streetAddress + ", "
          + "street=" + street + ", "
          + "postalcode=" + postalcode + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "country=" + country + ", "
          + "centre=" + centre + ", "
          + "nameShort=" + nameShort + ", "
          + "timezone=" + timezone
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the twelve address fields in $responseFields index order and builds an Address2, whose
     * constructor rejects any missing required field.
     */
    public static final class AddressMapper implements ResponseFieldMapper<Address2> {
      @Override
      public Address2 map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String suite = reader.readString($responseFields[2]);
        final String streetAddress = reader.readString($responseFields[3]);
        final String street = reader.readString($responseFields[4]);
        final String postalcode = reader.readString($responseFields[5]);
        final String city = reader.readString($responseFields[6]);
        final String state = reader.readString($responseFields[7]);
        final String country = reader.readString($responseFields[8]);
        // The ListReader is called once per element and reads each one as a Double; a null list
        // from the reader makes the constructor throw on centre.
        final List<Double> centre = reader.readList($responseFields[9], new ResponseReader.ListReader<Double>() {
          @Override
          public Double read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        final String nameShort = reader.readString($responseFields[10]);
        final String timezone = reader.readString($responseFields[11]);
        return new Address2(typename, id, suite, streetAddress, street, postalcode, city, state, country, centre, nameShort, timezone);
      }
    }
  }

  /**
   * Entry point for turning a response object into a LocationFragment, including its two nested
   * objects.
   */
  public static final class LocationFragmentMapper implements ResponseFieldMapper<LocationFragment> {
    /**
     * Both nested mappers are created once per LocationFragmentMapper and reused on every map
     * call; neither holds any state.
     */
    public final Address2.AddressMapper addressFieldMapper = new Address2.AddressMapper();

    public final ExternalPlaceIds.ExternalPlaceIdsMapper externalPlaceIdsFieldMapper = new ExternalPlaceIds.ExternalPlaceIdsMapper();

    @Override
    public LocationFragment map(ResponseReader reader) {
      // Reads follow the $responseFields indices 0 to 8, the same order the marshaller writes.
      final String typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final Double distance = reader.readDouble($responseFields[3]);
      final String url = reader.readString($responseFields[4]);
      final String phone = reader.readString($responseFields[5]);
      final String shareUrl = reader.readString($responseFields[6]);
      // readObject gives the callback a reader scoped to the address object, and the callback
      // delegates to the shared AddressMapper.
      final Address2 address = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Address2>() {
        @Override
        public Address2 read(ResponseReader reader) {
          return addressFieldMapper.map(reader);
        }
      });
      final ExternalPlaceIds externalPlaceIds = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<ExternalPlaceIds>() {
        @Override
        public ExternalPlaceIds read(ResponseReader reader) {
          return externalPlaceIdsFieldMapper.map(reader);
        }
      });
      // Any null required value, including a nested object the reader returned as null, makes this
      // constructor throw rather than return.
      return new LocationFragment(typename, id, name, distance, url, phone, shareUrl, address, externalPlaceIds);
    }
  }
}
