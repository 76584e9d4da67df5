/*
 * Holds one Location result of a GraphQL query as an immutable object, with the means to read it
 * from an Apollo response and write it back. Each class keeps a fields array of descriptors in
 * query order. Its mapper walks that array by index through a ResponseReader and passes the values
 * to a constructor that rejects nulls for required fields, and its marshaller walks the same
 * indices to write them out. The outer mapper and marshaller call those of the nested address and
 * place-id classes, and all three classes lazily cache toString and hashCode.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The root object: __typename, id, name, address and externalPlaceIds are required, while
 * distance, url and phone may be null.
 */
public class LocationInOfferOrBusinessFragment {
    /**
     * GraphQL text of the fragment. Its selection, including the two nested sets, lists the same
     * fields in the same order as the fields arrays and nested classes here; a field added to it
     * needs a matching descriptor, constructor parameter, mapper read and marshaller write.
     */
    public static final String fragmentDefinition = "fragment LocationInOfferOrBusinessFragment on Location {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  distance\n" +
            "  url\n" +
            "  phone\n" +
            "  address {\n" +
            "    __typename\n" +
            "    id\n" +
            "    suite\n" +
            "    streetAddress\n" +
            "    street\n" +
            "    postalcode\n" +
            "    city\n" +
            "    state\n" +
            "    country\n" +
            "    centre\n" +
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
     * Descriptors indexed by the marshaller and the mapper, from __typename at index 0 to
     * externalPlaceIds at index 7. The fourth argument marks a field optional, so only distance,
     * url and phone (indexes 3 to 5) accept null. Index 1 is built as a custom-type field, which
     * is why both reader and writer cast it to CustomTypeField; reordering the array would make
     * that cast fail.
     */
    public static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<Condition>emptyList()),
            ResponseField.forDouble("distance", "distance", null, true, Collections.<Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<Condition>emptyList()),
            ResponseField.forString("phone", "phone", null, true, Collections.<Condition>emptyList()),
            ResponseField.forObject("address", "address", null, false, Collections.<Condition>emptyList()),
            ResponseField.forObject("externalPlaceIds", "externalPlaceIds", null, false, Collections.<Condition>emptyList())
    };

    /**
     * Concrete GraphQL types this fragment applies to; the list is unmodifiable and holds only
     * Location.
     */
    public final static List<String> possibleTypes = Collections.unmodifiableList(Arrays.asList(
            "Location"
    ));

    @NotNull
    public final String __typename;

    @NotNull
    public final String id;

    @NotNull
    public final String name;

    /**
     * A missing distance stays null rather than becoming 0, so callers must check before unboxing.
     */
    @Nullable
    public final Double distance;

    @Nullable
    public final String url;

    @Nullable
    public final String phone;

    @NotNull
    public final Address2 address;

    @NotNull
    public final ExternalPlaceIds externalPlaceIds;

    /**
     * Enforces the nullability declared in fields: the five required arguments go through
     * Utils.checkNotNull, which rejects null with the named message, so a response lacking any of
     * them fails at construction. The three optional values are stored as given.
     */
    public LocationInOfferOrBusinessFragment(@NotNull String __typename, @NotNull String id, @NotNull String name, @Nullable Double distance, @Nullable String url, @Nullable String phone, @NotNull Address2 address, @NotNull ExternalPlaceIds externalPlaceIds) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.distance = distance;
        this.url = url;
        this.phone = phone;
        this.address = Utils.checkNotNull(address, "address == null");
        this.externalPlaceIds = Utils.checkNotNull(externalPlaceIds, "externalPlaceIds == null");
    }

    @NotNull
    public String get__typename() {
        return this.__typename;
    }

    @NotNull
    public String getId() {
        return this.id;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @Nullable
    public Double getDistance() {
        return this.distance;
    }

    @Nullable
    public String getUrl() {
        return this.url;
    }

    @Nullable
    public String getPhone() {
        return this.phone;
    }

    @NotNull
    public Address2 getAddress() {
        return this.address;
    }

    @NotNull
    public ExternalPlaceIds getExternalPlaceIds() {
        return this.externalPlaceIds;
    }

    /**
     * Returns a callback rather than writing at once; the caller supplies the ResponseWriter. Each
     * value is written with the descriptor at the same index the mapper reads from, and the nested
     * objects are written by handing over their own marshallers, so their fields land under
     * address and externalPlaceIds.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], __typename);
                writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
                writer.writeString(fields[2], name);
                writer.writeDouble(fields[3], distance);
                writer.writeString(fields[4], url);
                writer.writeString(fields[5], phone);
                writer.writeObject(fields[6], address.marshaller105());
                writer.writeObject(fields[7], externalPlaceIds.marshaller106());
            }
        };
    }

    @Override
    public String toString() {
        // The text is built once and cached; because every field is final, the cached string
        // matches what a fresh build would give. Two threads may both build it on first use, but
        // they produce equal strings, and the volatile field publishes the stored one.
        if (this.$toString == null) {
            this.$toString = "LocationInOfferOrBusinessFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "name=" + name + ", "
                    + "distance=" + distance + ", "
                    + "url=" + url + ", "
                    + "phone=" + phone + ", "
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
        if (o instanceof LocationInOfferOrBusinessFragment) {
            LocationInOfferOrBusinessFragment that = (LocationInOfferOrBusinessFragment) o;
            // Required fields are compared directly because the constructor guarantees they are
            // non-null. Optional ones check null first, so two nulls are equal and null never
            // equals a value. Double.equals compares bit patterns, so distances of 0.0 and -0.0
            // are unequal while two NaN distances are equal.
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && this.name.equals(that.name)
                    && (this.distance == null ? that.distance == null : this.distance.equals(that.distance))
                    && (this.url == null ? that.url == null : this.url.equals(that.url))
                    && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
                    && this.address.equals(that.address)
                    && this.externalPlaceIds.equals(that.externalPlaceIds);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is computed once and memoized. Each step multiplies by 1000003 and XORs in the
        // next field's hash, so field order matters and int overflow simply wraps. A null optional
        // contributes 0, leaving its step a pure multiply: from h = 1, the first step gives
        // 1000003 before __typename's hash is mixed in.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= (distance == null) ? 0 : distance.hashCode();
            h *= 1000003;
            h ^= (url == null) ? 0 : url.hashCode();
            h *= 1000003;
            h ^= (phone == null) ? 0 : phone.hashCode();
            h *= 1000003;
            h ^= address.hashCode();
            h *= 1000003;
            h ^= externalPlaceIds.hashCode();
            // $hash is written before the flag, and both are volatile, so a thread that sees
            // $hashCodeMemoized true also sees the finished $hash rather than 0. Swapping these
            // two lines would lose that guarantee.
            $hash = h;
            $hashCodeMemoized = true;
        }
        return $hash;
    }

    /**
     * Filled lazily by toString; transient so it is not serialized, volatile so the cached value
     * is seen across threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hash;

    /**
     * Set together with $hash by hashCode; the flag, not a zero check, marks the cache as filled,
     * since 0 is a valid hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds the fragment from a ResponseReader positioned at a Location object. The two nested
     * mappers are created once per mapper instance and reused on every map call.
     */
    public final static class LocationInOfferOrBusinessFragmentMapper implements ResponseFieldMapper<LocationInOfferOrBusinessFragment> {
        public final Address2.AddressMapper addressFieldMapper = new Address2.AddressMapper();

        public final ExternalPlaceIds.ExternalPlaceIdsMapper externalPlaceIdsFieldMapper = new ExternalPlaceIds.ExternalPlaceIdsMapper();

        public LocationInOfferOrBusinessFragmentMapper() {
        }

        @Override
        public LocationInOfferOrBusinessFragment map(ResponseReader reader) {
            // Arguments are read in constructor order, each with the descriptor at the matching
            // index; a null read for a required field makes the constructor throw. The id from the
            // custom-type adapter is cast to String, so the adapter registered for ID must yield a
            // String or the cast fails.
            return new LocationInOfferOrBusinessFragment(
                    reader.readString(LocationInOfferOrBusinessFragment.fields[0]),
                    (String) reader.readCustomType((ResponseField.CustomTypeField) LocationInOfferOrBusinessFragment.fields[1]),
                    reader.readString(LocationInOfferOrBusinessFragment.fields[2]),
                    reader.readDouble(LocationInOfferOrBusinessFragment.fields[3]),
                    reader.readString(LocationInOfferOrBusinessFragment.fields[4]),
                    reader.readString(LocationInOfferOrBusinessFragment.fields[5]),
                    reader.readObject(LocationInOfferOrBusinessFragment.fields[6], new ResponseReader.ObjectReader<Address2>() {
                        @Override
                        public Address2 read(ResponseReader reader) {
                            // Delegates to the enclosing mapper's address mapper; the qualified
                            // this is needed because a bare this here would be the ObjectReader.
                            return LocationInOfferOrBusinessFragment.LocationInOfferOrBusinessFragmentMapper.this.addressFieldMapper.map(reader);
                        }
                    }),
                    reader.readObject(LocationInOfferOrBusinessFragment.fields[7], new ResponseReader.ObjectReader<ExternalPlaceIds>() {
                        @Override
                        public ExternalPlaceIds read(ResponseReader reader) {
                            // Same delegation for the place-id object, through the enclosing
                            // mapper's externalPlaceIdsFieldMapper.
                            return LocationInOfferOrBusinessFragment.LocationInOfferOrBusinessFragmentMapper.this.externalPlaceIdsFieldMapper.map(reader);
                        }
                    }));

        }
    }

    /**
     * Nested object of place identifier strings; only __typename is required, and each of the four
     * ids may be null independently of the others.
     */
    public static class ExternalPlaceIds {
        /**
         * Read and written by index in this order; index 0 is the only non-optional entry.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("osm", "osm", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("google", "google", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("yelp", "yelp", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("directwest", "directwest", null, true, Collections.<Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @Nullable
        public final String osm;

        @Nullable
        public final String google;

        @Nullable
        public final String yelp;

        @Nullable
        public final String directwest;

        /**
         * Only __typename is checked; the four ids are stored as given, null included.
         */
        public ExternalPlaceIds(@NotNull String __typename, @Nullable String osm, @Nullable String google, @Nullable String yelp, @Nullable String directwest) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.osm = osm;
            this.google = google;
            this.yelp = yelp;
            this.directwest = directwest;
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        @Nullable
        public String getOsm() {
            return this.osm;
        }

        @Nullable
        public String getGoogle() {
            return this.google;
        }

        @Nullable
        public String getYelp() {
            return this.yelp;
        }

        @Nullable
        public String getDirectwest() {
            return this.directwest;
        }

        /**
         * Writes __typename and the four ids by index, nulls included; the outer marshaller hands
         * this to writeObject under externalPlaceIds.
         */
        public ResponseFieldMarshaller marshaller106() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], __typename);
                    writer.writeString(fields[1], osm);
                    writer.writeString(fields[2], google);
                    writer.writeString(fields[3], yelp);
                    writer.writeString(fields[4], directwest);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached, which holds because every field is final.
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
            if (o instanceof ExternalPlaceIds) {
                ExternalPlaceIds that = (ExternalPlaceIds) o;
                // Only __typename skips the null guard; each id compares null-safely, so two
                // objects missing the same ids are equal.
                return this.__typename.equals(that.__typename)
                        && (this.osm == null ? that.osm == null : this.osm.equals(that.osm))
                        && (this.google == null ? that.google == null : this.google.equals(that.google))
                        && (this.yelp == null ? that.yelp == null : this.yelp.equals(that.yelp))
                        && (this.directwest == null ? that.directwest == null : this.directwest.equals(that.directwest));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR scheme as the outer class over five fields; each null id
            // contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (osm == null) ? 0 : osm.hashCode();
                h *= 1000003;
                h ^= (google == null) ? 0 : google.hashCode();
                h *= 1000003;
                h ^= (yelp == null) ? 0 : yelp.hashCode();
                h *= 1000003;
                h ^= (directwest == null) ? 0 : directwest.hashCode();
                // The hash is stored before the flag so a reader that sees the flag also sees the
                // hash.
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        public final static class ExternalPlaceIdsMapper implements ResponseFieldMapper<ExternalPlaceIds> {
            public ExternalPlaceIdsMapper() {
            }

            @Override
            public ExternalPlaceIds map(ResponseReader reader) {
                // Reads the five strings in descriptor order; missing ids stay null, while a null
                // __typename is rejected by the constructor.
                return new ExternalPlaceIds((String) reader.readString(ExternalPlaceIds.fields[0]),
                        reader.readString(ExternalPlaceIds.fields[1]), reader.readString(ExternalPlaceIds.fields[2]),
                        reader.readString(ExternalPlaceIds.fields[3]), reader.readString(ExternalPlaceIds.fields[4]));
            }
        }
    }

    /**
     * Nested address object: __typename, id, city, state, country and centre are required, while
     * suite, streetAddress, street and postalcode may be null.
     */
    public static class Address2 {
        /**
         * Index 1 is a custom type and index 9 a list, so the marshaller and mapper cast or
         * iterate them accordingly; the order must also match the constructor parameters the
         * mapper fills in sequence.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
                ResponseField.forString("suite", "suite", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("streetAddress", "streetAddress", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("street", "street", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("postalcode", "postalcode", null, true, Collections.<Condition>emptyList()),
                ResponseField.forString("city", "city", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("state", "state", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("country", "country", null, false, Collections.<Condition>emptyList()),
                ResponseField.forList("centre", "centre", null, false, Collections.<Condition>emptyList())
        };

        @NotNull
        public final String __typename;

        @NotNull
        public final String id;

        @Nullable
        public final String suite;

        @Nullable
        public final String streetAddress;

        @Nullable
        public final String street;

        @Nullable
        public final String postalcode;

        @NotNull
        public final String city;

        @NotNull
        public final String state;

        @NotNull
        public final String country;

        /**
         * Element order matters: equals and hashCode use the list's own, so [1.0, 2.0] and [2.0,
         * 1.0] differ.
         */
        @NotNull
        public final List<Double> centre;

        /**
         * Six arguments go through checkNotNull, and a null in any of them throws with that
         * field's message; the four optional parts are stored as given.
         */
        public Address2(@NotNull String __typename, @NotNull String id, @Nullable String suite, @Nullable String streetAddress, @Nullable String street, @Nullable String postalcode, @NotNull String city, @NotNull String state, @NotNull String country, @NotNull List<Double> centre) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.suite = suite;
            this.streetAddress = streetAddress;
            this.street = street;
            this.postalcode = postalcode;
            this.city = Utils.checkNotNull(city, "city == null");
            this.state = Utils.checkNotNull(state, "state == null");
            this.country = Utils.checkNotNull(country, "country == null");
            this.centre = Utils.checkNotNull(centre, "centre == null");
        }

        @NotNull
        public String get__typename() {
            return this.__typename;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        @NotNull
        public List<Double> getCentre() {
            return this.centre;
        }

        @NotNull
        public String getCity() {
            return this.city;
        }

        @NotNull
        public String getCountry() {
            return this.country;
        }

        @NotNull
        public String getId() {
            return this.id;
        }

        @Nullable
        public String getPostalcode() {
            return this.postalcode;
        }

        @NotNull
        public String getState() {
            return this.state;
        }

        @Nullable
        public String getStreet() {
            return this.street;
        }

        @Nullable
        public String getStreetAddress() {
            return this.streetAddress;
        }

        @Nullable
        public String getSuite() {
            return this.suite;
        }

        /**
         * Writes the scalar fields by index, then centre through a ListWriter that emits each
         * element as a double; the outer marshaller passes this to writeObject under address.
         */
        public ResponseFieldMarshaller marshaller105() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
                    writer.writeString(fields[2], suite);
                    writer.writeString(fields[3], streetAddress);
                    writer.writeString(fields[4], street);
                    writer.writeString(fields[5], postalcode);
                    writer.writeString(fields[6], city);
                    writer.writeString(fields[7], state);
                    writer.writeString(fields[8], country);
                    writer.writeList(fields[9], centre, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw items list is cast back to List<Double>, matching the centre
                            // value handed to writeList.
                            for (Double items_ : (List<Double>) items) {
                                listItemWriter.writeDouble(items_);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached after the first call; the list is rendered by its own toString.
                this.$toString = "Address{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "suite=" + suite + ", "
                        + "streetAddress=" + streetAddress + ", "
                        + "street=" + street + ", "
                        + "postalcode=" + postalcode + ", "
                        + "city=" + city + ", "
                        + "state=" + state + ", "
                        + "country=" + country + ", "
                        + "centre=" + centre
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Address2) {
                Address2 that = (Address2) o;
                // The four optional parts compare null-safely; the rest, centre included, are
                // guaranteed non-null by the constructor and compared directly.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.suite == null ? that.suite == null : this.suite.equals(that.suite))
                        && (this.streetAddress == null ? that.streetAddress == null : this.streetAddress.equals(that.streetAddress))
                        && (this.street == null ? that.street == null : this.street.equals(that.street))
                        && (this.postalcode == null ? that.postalcode == null : this.postalcode.equals(that.postalcode))
                        && this.city.equals(that.city)
                        && this.state.equals(that.state)
                        && this.country.equals(that.country)
                        && this.centre.equals(that.centre);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the ten field hashes in declaration order; centre's hash follows the List
            // contract, combining element hashes in sequence.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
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
                // Stored before the flag, as in the other two classes.
                $hash = h;
                $hashCodeMemoized = true;
            }
            return $hash;
        }

        private transient volatile String $toString;

        private transient volatile int $hash;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stateless mapper that turns a ResponseReader positioned at an address object into an
         * Address2.
         */
        public final static class AddressMapper implements ResponseFieldMapper<Address2> {
            public AddressMapper() {
            }

            @Override
            public Address2 map(ResponseReader reader) {
                // Reads the ten values in constructor order. A missing required string or centre
                // list reaches the constructor as null and is rejected there, and the id from the
                // custom-type adapter is cast to String.
                return new Address2((String) reader.readString(Address2.fields[0]),
                        (String) reader.readCustomType((ResponseField.CustomTypeField) Address2.fields[1]),
                        reader.readString(Address2.fields[2]), reader.readString(Address2.fields[3]),
                        reader.readString(Address2.fields[4]), reader.readString(Address2.fields[5]),
                        (String) reader.readString(Address2.fields[6]),
                        (String) reader.readString(Address2.fields[7]), (String) reader.readString(Address2.fields[8]),
                        reader.readList(Address2.fields[9], new ResponseReader.ListReader<Double>() {
                            @Override
                            public Double read(ResponseReader.ListItemReader listItemReader) {
                                // Each list item is read as a double, and the list reader collects
                                // the results into the List<Double> passed as centre.
                                return listItemReader.readDouble();
                            }
                        }));
            }
        }
    }
}
