/*
 * Holds one Location object from a GraphQL response, with its nested address, and turns it back
 * into response fields. A mapper reads each value by its index in FIELDS and passes it to the
 * constructor, which rejects nulls in required fields. The marshaller writes the same indices
 * back. Address follows the same pattern one level down: the outer mapper hands a reader scoped to
 * the address object to AddressMapper, and the outer marshaller delegates to marshaller104. Both
 * classes keep their data in final fields and compute toString and hashCode lazily into transient
 * volatile caches.
 */
package com.welbeto.data.fragment;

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
 * Value type for the fragment's selection set; an instance is built only through the constructor,
 * usually by LocationInBusinessOnLocationFragmentMapper, and is never modified afterwards.
 */
public class LocationInBusinessOnLocationFragment {

    /**
     * Query text sent with operations that spread this fragment; its selections must match FIELDS
     * and the Address FIELDS one-for-one, or reads will look up keys the server never returned.
     */
    public static final String FRAGMENT = "fragment LocationInBusinessOnLocationFragment on Location {\n" +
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
            "}";


    /**
     * Positional field table shared by the mapper and the marshaller, which both address entries
     * by index 0 to 6, so reordering it changes which value goes to which key. The boolean after
     * the null arguments marks a field as optional, so only distance, url and phone may be absent.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The one concrete type this fragment selects on.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Location"
    ));

    public final String __typename;

    public final String id;

    public final String name;

    public final Double distance;

    public final String url;

    public final String phone;

    public final Address address;

    /**
     * Lazily built string cache; transient keeps it out of serialized form, and volatile lets a
     * value written by one thread be seen by others. Two threads may both build it, and both
     * produce the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash result, so $hashCode being 0 cannot
     * mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the required-field flags from FIELDS: __typename, id, name and address fail the
     * null check with the named message, while the three optional fields accept null.
     */
    public LocationInBusinessOnLocationFragment(String __typename, String id, String name, Double distance, String url,
                             String phone, Address address) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.distance = distance;
        this.url = url;
        this.phone = phone;
        this.address = Utils.checkNotNull(address, "address == null");
    }

    public String get__typename() {
        return this.__typename;
    }

    public Address address() {
        return this.address;
    }

    public Double distance() {
        return this.distance;
    }

    public String id() {
        return this.id;
    }


    public String name() {
        return this.name;
    }

    public String phone() {
        return this.phone;
    }

    public String url() {
        return this.url;
    }

    /**
     * Each write uses the same FIELDS index that the mapper reads from, so a response that is read
     * and then marshalled keeps the same keys. The address is written through its own marshaller,
     * so its keys come from Address.FIELDS.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], __typename);
                // The cast holds because FIELDS[1] was built with forCustomType; moving another
                // field into slot 1 would make this throw ClassCastException.
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                writer.writeString(FIELDS[2], name);
                writer.writeDouble(FIELDS[3], distance);
                writer.writeString(FIELDS[4], url);
                writer.writeString(FIELDS[5], phone);
                // The nested marshaller writes the address's ten fields inside the address object
                // rather than at this level.
                writer.writeObject(FIELDS[6], address.marshaller104());
            }
        };
    }

    @Override
    public String toString() {
        // Built on first call only; later calls return the cached text, which stays valid because
        // every field is final.
        if ($toString == null) {
            $toString = "LocationInBusinessOnLocationFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "name=" + name + ", "
                    + "distance=" + distance + ", "
                    + "url=" + url + ", "
                    + "phone=" + phone + ", "
                    + "address=" + address
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationInBusinessOnLocationFragment) {
            LocationInBusinessOnLocationFragment that = (LocationInBusinessOnLocationFragment) o;
            // Required fields are compared directly because the constructor guarantees them
            // non-null, while optional ones treat two nulls as equal. Address is compared with
            // Address.equals, and the caches are ignored, so equality matches hashCode.
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && this.name.equals(that.name)
                    && (this.distance == null ? that.distance == null : this.distance.equals(that.distance))
                    && (this.url == null ? that.url == null : this.url.equals(that.url))
                    && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
                    && this.address.equals(that.address);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash, with a null optional field counting as 0. For example, the first step
        // gives 1 times 1000003 = 1000003 before __typename's hash is XORed in. The int
        // multiplications overflow and wrap, and the result is the same on every run.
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
            // The hash is stored before the flag. Because both are volatile, a thread that sees
            // the flag set also sees the stored hash and never returns a stale 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Address object nested in the fragment, with its own field table, mapper and marshaller; its
     * indices are separate from the outer class's.
     */
    public static class Address {

        /**
         * Ten positional entries for the address object. suite, streetAddress, street and
         * postalcode are optional, and centre is a required list whose items the mapper and
         * marshaller handle as doubles.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("suite", "suite", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("streetAddress", "streetAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("postalcode", "postalcode", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("centre", "centre", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        public final String __typename;

        public final String id;

        public final String suite;

        public final String streetAddress;

        public final String street;

        public final String postalcode;

        public final String city;

        public final String state;

        public final String country;

        public final List<Double> centre;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The null checks mirror Address.FIELDS: __typename, id, city, state, country and centre
         * must be present, and the four street-level fields may be null.
         */
        public Address(String __typename, String id, String suite, String streetAddress, String street,
                        String postalcode, String city, String state, String country, List<Double> centre) {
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

        public String get__typename() {
            return this.__typename;
        }

        public List<Double> centre() {
            return this.centre;
        }

        public String city() {
            return this.city;
        }

        public String country() {
            return this.country;
        }

        public String id() {
            return this.id;
        }

        /**
         * Writes the address fields in Address.FIELDS order. centre goes through a ListWriter, so
         * the writer gets each element as a double rather than the list as one opaque value.
         */
        public ResponseFieldMarshaller marshaller104() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], suite);
                    writer.writeString(FIELDS[3], streetAddress);
                    writer.writeString(FIELDS[4], street);
                    writer.writeString(FIELDS[5], postalcode);
                    writer.writeString(FIELDS[6], city);
                    writer.writeString(FIELDS[7], state);
                    writer.writeString(FIELDS[8], country);
                    writer.writeList(FIELDS[9], centre, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The unchecked cast holds because the list passed to writeList is
                            // centre, which is declared as List<Double>.
                            for (Double item : ((List<Double>) items)) {
                                listItemWriter.writeDouble(item);
                            }
                        }
                    })
                    ;
                }
            };
        }

        public String postalcode() {
            return this.postalcode;
        }

        public String state() {
            return this.state;
        }

        public String street() {
            return this.street;
        }

        public String streetAddress() {
            return this.streetAddress;
        }

        public String suite() {
            return this.suite;
        }

        @Override
        public String toString() {
            // The centre entry is rendered with the list's own toString, so every element appears
            // inside the cached text.
            if ($toString == null) {
                $toString = "Address{"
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
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Address) {
                Address that = (Address) o;
                // The centre lists are compared with List.equals, which is element-wise and
                // order-sensitive, so the same coordinates in a different order make two addresses
                // unequal.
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
            // Same multiply-by-1000003-then-XOR scheme as the outer hashCode, over the ten address
            // fields, with null optional fields counting as 0 and centre contributing its List
            // hashCode.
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
                // The hash is stored before the flag for the same visibility reason as in the
                // outer class.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Has no fields, so one instance can be reused for any number of reads.
         */
        public static final class AddressMapper implements ResponseFieldMapper<Address> {

            @Override
            public Address map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The cast to CustomTypeField matches the forCustomType entry at index 1, as in
                // the marshaller.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String suite = reader.readString(FIELDS[2]);
                final String streetAddress = reader.readString(FIELDS[3]);
                final String street = reader.readString(FIELDS[4]);
                final String postalcode = reader.readString(FIELDS[5]);
                final String city = reader.readString(FIELDS[6]);
                final String state = reader.readString(FIELDS[7]);
                final String country = reader.readString(FIELDS[8]);
                // Each list item is read as a double; the list's own presence is enforced by the
                // Address constructor, not here.
                final List<Double> centre = reader.readList(FIELDS[9], new ResponseReader.ListReader<Double>() {
                    @Override
                    public Double read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readDouble();
                    }
                });
                return new Address(__typename, id, suite, streetAddress, street, postalcode, city,
                        state, country, centre);
            }
        }

    }

    /**
     * Entry point for turning a response object that carries this fragment into an instance.
     * Scalars are read first, then the nested address, and the constructor's null checks run on
     * all of them at the end.
     */
    public static final class LocationInBusinessOnLocationFragmentMapper implements ResponseFieldMapper<LocationInBusinessOnLocationFragment> {
        /**
         * A single AddressMapper is created with this mapper and reused for each address it reads.
         */
        public final LocationInBusinessOnLocationFragment.Address.AddressMapper addressMapper = new Address.AddressMapper();

        @Override
        public LocationInBusinessOnLocationFragment map(ResponseReader reader) {
            final String __typename = reader.readString(FIELDS[0]);
            final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String name = reader.readString(FIELDS[2]);
            // distance is optional, so the local can be null and is passed through unchanged.
            final Double distance = reader.readDouble(FIELDS[3]);
            final String url = reader.readString(FIELDS[4]);
            final String phone = reader.readString(FIELDS[5]);
            // The address is read through the nested reader scoped to the address object, so
            // AddressMapper's indices refer to Address.FIELDS, not this class's.
            final Address address = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Address>() {
                @Override
                public Address read(ResponseReader reader) {
                    return addressMapper.map(reader);
                }
            });
            // The constructor here is where a missing __typename, id, name or address is reported,
            // after all reads have finished.
            return new LocationInBusinessOnLocationFragment(__typename, id, name, distance, url, phone, address);
        }
    }
}
