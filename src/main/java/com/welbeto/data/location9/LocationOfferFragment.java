/*
 * Holds one GraphQL fragment on a Location as immutable value objects: the top-level object plus
 * nested Address and ExternalPlaceIds types, each paired with a Mapper that builds it from a
 * ResponseReader and a marshaller that writes it back to a ResponseWriter. Reading starts at the
 * top-level Mapper, which reads the scalar fields and then hands nested readers to the Address and
 * ExternalPlaceIds mappers. Each type's static FIELDS array is the shared schema: its mapper reads
 * and its marshaller writes by the same indices, in the same order. Every type caches its toString
 * and hashCode in transient volatile fields after first use.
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

public class LocationOfferFragment {
    /**
     * GraphQL text of the fragment; its selections line up with the FIELDS arrays below, so adding
     * or removing a field here also needs the matching FIELDS entry, constructor argument, mapper
     * read and marshaller write.
     */
    public static final String QUERY_DOCUMENT =
        "fragment LocationOfferFragment on Location {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  address {\n" +
        "    __typename\n" +
        "    id\n" +
        "    city\n" +
        "    state\n" +
        "    country\n" +
        "    centre\n" +
        "    nameShort\n" +
        "    timezone\n" +
        "  }\n" +
        "  externalPlaceIds {\n" +
        "    __typename\n" +
        "    osm\n" +
        "    google\n" +
        "    yelp\n" +
        "    directwest\n" +
        "  }\n" +
        "}";

  /**
   * Index order is load-bearing: marshaller() and Mapper.map() both address fields as FIELDS[0] to
   * FIELDS[4]. The fourth argument false marks each field as not optional, and id is declared with
   * CustomType.ID so it must go through the custom-type read and write calls.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("externalPlaceIds", "externalPlaceIds", null, false, Collections.<ResponseField.Condition>emptyList())
    };

  /**
   * Only the Location type name is listed as a type this fragment can apply to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Location"));

  /**
   * Lazily built result of toString(); transient keeps it out of Java serialization and volatile
   * lets other threads see the cached string.
   */
  private transient volatile String $toString;

  private transient volatile int $hash;

  /**
   * Set only after $hash is written, so a thread that reads true from this volatile flag also sees
   * the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public final String __typename;

  public final String id;

  public final String name;

  public final LocationOfferFragment.Address address;

  public final LocationOfferFragment.ExternalPlaceIds externalPlaceIds;

  /**
   * All five values are required: Utils.checkNotNull throws with the given message on any null,
   * which is why equals and hashCode below can call methods on them without null checks.
   */
  public LocationOfferFragment(String __typename, String id, String name,
      LocationOfferFragment.Address address,
      LocationOfferFragment.ExternalPlaceIds externalPlaceIds) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.address = Utils.checkNotNull(address, "address == null");
    this.externalPlaceIds = Utils.checkNotNull(externalPlaceIds, "externalPlaceIds == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String name() {
    return this.name;
  }

  public LocationOfferFragment.Address address() {
    return this.address;
  }

  public LocationOfferFragment.ExternalPlaceIds externalPlaceIds() {
    return this.externalPlaceIds;
  }

  /**
   * Returns a fresh marshaller that reads this object's final fields when marshal runs, writing
   * them in FIELDS order and delegating the two nested objects to their own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // The cast holds only because FIELDS[1] was built with forCustomType; changing that entry
        // to another factory would make this throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], name);
        writer.writeObject(FIELDS[3], address.marshaller());
        writer.writeObject(FIELDS[4], externalPlaceIds.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // Two threads can race here and both build the string; since every field is final the results
    // are equal, so whichever write lands last is harmless.
    if (this.$toString == null) {
      this.$toString = "LocationOfferFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "externalPlaceIds=" + externalPlaceIds
        + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares all five fields with equals, including the nested objects' own equals, so two
    // fragments match only when their Address and ExternalPlaceIds match field by field.
    if (o instanceof LocationOfferFragment) {
      LocationOfferFragment that = (LocationOfferFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.externalPlaceIds.equals(that.externalPlaceIds);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
    // wrapping silently; the first step turns h = 1 into 1000003 before the __typename hash is
    // mixed in, so field order changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= externalPlaceIds.hashCode();
      // The hash is stored before the flag is raised; reversing these two writes would let another
      // thread see the flag and read a stale zero.
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  /**
   * Nested address selection; all eight of its fields are required, as the constructor's null
   * checks enforce.
   */
  public static class Address {
    /**
     * Same index contract as the outer FIELDS: the marshaller and Mapper below use indices 0 to 7,
     * and centre at index 5 is a list field read and written item by item.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("centre", "centre", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("nameShort", "nameShort", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("timezone", "timezone", null, false, Collections.<ResponseField.Condition>emptyList())
      };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final String id;

    public final String city;

    public final String state;

    public final String country;

    /**
     * Coordinates as a list of doubles; the code does not check how many elements it holds.
     */
    public final List<Double> centre;

    public final String nameShort;

    public final String timezone;

    public Address(String __typename, String id, String city,
        String state, String country, List<Double> centre,
        String nameShort, String timezone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.city = Utils.checkNotNull(city, "city == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.country = Utils.checkNotNull(country, "country == null");
      // Only the list reference is checked for null; its elements are not checked and the list is
      // stored as passed in.
      this.centre = Utils.checkNotNull(centre, "centre == null");
      this.nameShort = Utils.checkNotNull(nameShort, "nameShort == null");
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String city() {
      return this.city;
    }

    public String state() {
      return this.state;
    }

    public String country() {
      return this.country;
    }

    public List<Double> centre() {
      return this.centre;
    }

    public String nameShort() {
      return this.nameShort;
    }

    public String timezone() {
      return this.timezone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], city);
          writer.writeString(FIELDS[3], state);
          writer.writeString(FIELDS[4], country);
          // The ListWriter receives the raw list and casts it back to List<Double>, writing each
          // element as a double in list order.
          writer.writeList(FIELDS[5], centre, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Double item : (List<Double>) items) {
                listItemWriter.writeDouble(item);
              }
            }
          });
          writer.writeString(FIELDS[6], nameShort);
          writer.writeString(FIELDS[7], timezone);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Address{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "country=" + country + ", "
          + "centre=" + centre + ", "
          + "nameShort=" + nameShort + ", "
          + "timezone=" + timezone
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // centre is compared with List.equals, so lists match only when they have the same length
      // and equal elements in the same order.
      if (o instanceof LocationOfferFragment.Address) {
        LocationOfferFragment.Address that = (LocationOfferFragment.Address) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.city.equals(that.city)
         && this.state.equals(that.state)
         && this.country.equals(that.country)
         && this.centre.equals(that.centre)
         && this.nameShort.equals(that.nameShort)
         && this.timezone.equals(that.timezone);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the same coordinates in a different order
        // give a different Address hash.
        h ^= centre.hashCode();
        h *= 1000003;
        h ^= nameShort.hashCode();
        h *= 1000003;
        h ^= timezone.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    /**
     * Reads the eight fields in FIELDS order and passes them straight to the constructor, so any
     * required value that comes back null makes map throw from checkNotNull.
     */
    public static final class Mapper implements ResponseFieldMapper<LocationOfferFragment.Address> {
      @Override
      public LocationOfferFragment.Address map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String city = reader.readString(FIELDS[2]);
        final String state = reader.readString(FIELDS[3]);
        final String country = reader.readString(FIELDS[4]);
        // The ListReader is called once per list item and reads each one as a double, producing
        // the List<Double> stored in centre.
        final List<Double> centre = reader.readList(FIELDS[5], new ResponseReader.ListReader<Double>() {
          @Override
          public Double read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readDouble();
          }
        });
        final String nameShort = reader.readString(FIELDS[6]);
        final String timezone = reader.readString(FIELDS[7]);
        return new LocationOfferFragment.Address(__typename, id, city, state, country, centre, nameShort, timezone);
      }
    }
  }

  /**
   * External identifiers for the location; only __typename is required, while the four id fields
   * are built with optional set to true and may be null.
   */
  public static class ExternalPlaceIds {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("osm", "osm", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("yelp", "yelp", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("directwest", "directwest", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final String osm;

    public final String google;

    public final String yelp;

    public final String directwest;

    /**
     * Only __typename is null-checked; the four ids are stored as given, so null means that id is
     * absent.
     */
    public ExternalPlaceIds(String __typename, String osm, String google,
        String yelp, String directwest) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.osm = osm;
      this.google = google;
      this.yelp = yelp;
      this.directwest = directwest;
    }

    public String __typename() {
      return this.__typename;
    }

    public String osm() {
      return this.osm;
    }

    public String google() {
      return this.google;
    }

    public String yelp() {
      return this.yelp;
    }

    public String directwest() {
      return this.directwest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], osm);
          writer.writeString(FIELDS[2], google);
          writer.writeString(FIELDS[3], yelp);
          writer.writeString(FIELDS[4], directwest);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ExternalPlaceIds{"
          + "__typename=" + __typename + ", "
          + "osm=" + osm + ", "
          + "google=" + google + ", "
          + "yelp=" + yelp + ", "
          + "directwest=" + directwest
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LocationOfferFragment.ExternalPlaceIds) {
        LocationOfferFragment.ExternalPlaceIds that = (LocationOfferFragment.ExternalPlaceIds) o;
        // Null-aware comparison for each optional id: two nulls count as equal, and a null never
        // equals a non-null value.
        return this.__typename.equals(that.__typename)
         && ((this.osm == null) ? (that.osm == null) : this.osm.equals(that.osm))
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.yelp == null) ? (that.yelp == null) : this.yelp.equals(that.yelp))
         && ((this.directwest == null) ? (that.directwest == null) : this.directwest.equals(that.directwest));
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
        // A null id contributes 0, so that step only multiplies by 1000003; with all four ids
        // null, the result is the __typename step multiplied by 1000003 four more times.
        h ^= (osm == null) ? 0 : osm.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (yelp == null) ? 0 : yelp.hashCode();
        h *= 1000003;
        h ^= (directwest == null) ? 0 : directwest.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    /**
     * Reads the five strings in FIELDS order; nulls for the optional ids pass through to the
     * constructor, which accepts them.
     */
    public static final class Mapper implements ResponseFieldMapper<LocationOfferFragment.ExternalPlaceIds> {
      @Override
      public LocationOfferFragment.ExternalPlaceIds map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String osm = reader.readString(FIELDS[1]);
        final String google = reader.readString(FIELDS[2]);
        final String yelp = reader.readString(FIELDS[3]);
        final String directwest = reader.readString(FIELDS[4]);
        return new LocationOfferFragment.ExternalPlaceIds(__typename, osm, google, yelp, directwest);
      }
    }
  }

  /**
   * Entry point for reading a whole fragment. The two nested mappers hold no state and are kept as
   * fields, so one instance of each is reused across every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<LocationOfferFragment> {
    public final LocationOfferFragment.Address.Mapper addressFieldMapper = new LocationOfferFragment.Address.Mapper();

    public final LocationOfferFragment.ExternalPlaceIds.Mapper externalPlaceIdsFieldMapper = new LocationOfferFragment.ExternalPlaceIds.Mapper();

    @Override
    public LocationOfferFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      // readObject gives the ObjectReader a reader for the nested address object, and the callback
      // delegates to addressFieldMapper to build the Address.
      final LocationOfferFragment.Address address = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<LocationOfferFragment.Address>() {
        @Override
        public LocationOfferFragment.Address read(ResponseReader reader) {
          return addressFieldMapper.map(reader);
        }
      });
      final LocationOfferFragment.ExternalPlaceIds externalPlaceIds = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<LocationOfferFragment.ExternalPlaceIds>() {
        @Override
        public LocationOfferFragment.ExternalPlaceIds read(ResponseReader reader) {
          return externalPlaceIdsFieldMapper.map(reader);
        }
      });
      // The constructor rejects nulls, so if either nested object came back null from readObject,
      // map throws here instead of returning a partial fragment.
      return new LocationOfferFragment(__typename, id, name, address, externalPlaceIds);
    }
  }
}
