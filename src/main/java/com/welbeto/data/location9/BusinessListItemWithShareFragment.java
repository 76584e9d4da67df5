/*
 * Holds one Business record with its share link and two image lists, as selected by the
 * BusinessListItemWithShareFragment GraphQL text, and converts it to and from Apollo's response
 * reader and writer. The nested Mapper reads and marshaller() writes through the FIELDS table by
 * fixed index, so array order, constructor parameter order and those indices must move together;
 * here shareUrl at index 7 pushes profileImages to 8 and heroStandardImages to 9. Each list
 * element is read and written by its own nested class's Mapper and marshaller. All data fields are
 * final, and toString and hashCode results are cached in volatile fields after their first
 * computation.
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

public class BusinessListItemWithShareFragment {
    /**
     * GraphQL fragment text mirrored by FIELDS; next to the plain list fields it selects shareUrl
     * and heroStandardImages, and both nested selections ask only for __typename and url.
     */
    public static final String FRAGMENT = "fragment BusinessListItemWithShareFragment on Business {\n"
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
            + "}";

    /**
     * The mapper and marshaller use position as the key: 0 __typename, 1 id, 2 name, 3 shortName,
     * 4 phone, 5 url, 6 desc, 7 shareUrl, 8 profileImages, 9 heroStandardImages. Only phone, url
     * and desc are marked optional by the fourth argument; shareUrl is required, unlike the
     * nullable url beside it.
     */
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<Condition>emptyList()),
            ResponseField.forString("shortName", "shortName", null, false, Collections.<Condition>emptyList()),
            ResponseField.forString("phone", "phone", null, true, Collections.<Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<Condition>emptyList()),
            ResponseField.forString("desc", "desc", null, true, Collections.<Condition>emptyList()),
            ResponseField.forString("shareUrl", "shareUrl", null, false, Collections.<Condition>emptyList()),
            ResponseField.forList("profileImages", "profileImages", null, false, Collections.<Condition>emptyList()),
            ResponseField.forList("heroStandardImages", "heroStandardImages", null, false, Collections.<Condition>emptyList())};

    /**
     * Business is the only type name listed, matching the fragment's type condition.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Business"));

    public final String typename;

    public final String id;

    public final String name;

    public final String shortName;

    public final String phone;

    public final String url;

    public final String desc;

    public final String shareUrl;

    public final List<ProfileImage> profileImages;

    public final List<HeroStandardImage> heroStandardImages;

    /**
     * Set by toString on its first call; null means not built yet.
     */
    private transient volatile String cachedToString;

    /**
     * Valid only once hashCodeComputed is true; a separate flag is used because zero is itself a
     * possible hash.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The seven required arguments, shareUrl and both lists among them, go through
     * Utils.checkNotNull, while phone, url and desc are stored as given and may be null.
     */
    public BusinessListItemWithShareFragment(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull String shortName, @Nullable String phone, @Nullable String url, @Nullable String desc, @NotNull String shareUrl, @NotNull List<ProfileImage> profileImages, @NotNull List<HeroStandardImage> heroStandardImages) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.shortName = Utils.checkNotNull(shortName, "shortName == null");
        this.phone = phone;
        this.url = url;
        this.desc = desc;
        this.shareUrl = Utils.checkNotNull(shareUrl, "shareUrl == null");
        this.profileImages = Utils.checkNotNull(profileImages, "profileImages == null");
        this.heroStandardImages = Utils.checkNotNull(heroStandardImages, "heroStandardImages == null");
    }


    @NotNull
    public String getTypename() {
        return typename;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    @NotNull
    public List<HeroStandardImage> getHeroStandardImages() {
        return heroStandardImages;
    }

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    @NotNull
    public List<ProfileImage> getProfileImages() {
        return profileImages;
    }

    @NotNull
    public String getShareUrl() {
        return shareUrl;
    }

    @NotNull
    public String getShortName() {
        return shortName;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    /**
     * Returns a callback that writes only when Apollo calls marshal, emitting values in FIELDS
     * index order; null optional strings are handed to writeString as they are.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                // Only FIELDS[1] was built with forCustomType, so this cast is valid for that
                // index alone.
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                writer.writeString(FIELDS[2], name);
                writer.writeString(FIELDS[3], shortName);
                writer.writeString(FIELDS[4], phone);
                writer.writeString(FIELDS[5], url);
                writer.writeString(FIELDS[6], desc);
                // shareUrl is written at index 7, before the lists, so both list writes below use
                // indices one higher than in a layout without it.
                writer.writeString(FIELDS[7], shareUrl);
                // Each profile image is written as a nested object through its own marshaller, so
                // its inner keys come from ProfileImage.FIELDS; the raw List is cast back to the
                // element type passed in.
                writer.writeList(FIELDS[8], profileImages, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (ProfileImage item : (List<ProfileImage>)items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
                // The same element-by-element scheme for hero images, using HeroStandardImage's
                // marshaller and FIELDS.
                writer.writeList(FIELDS[9], heroStandardImages, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (HeroStandardImage item : (List<HeroStandardImage>)items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
            }
        };
    }

    @Override
    public String toString() {
        // Built on first use without a lock; threads racing here each build the string from the
        // same final fields, and one result is kept.
        if (cachedToString == null) {
            cachedToString = "BusinessListItemWithShareFragment{" +
                    "__typename=" + typename + ", " +
                    "id=" + id + ", " +
                    "name=" + name + ", " +
                    "shortName=" + shortName + ", " +
                    "phone=" + phone + ", " +
                    "url=" + url + ", " +
                    "desc=" + desc + ", " +
                    "shareUrl=" + shareUrl + ", " +
                    "profileImages=" + profileImages + ", " +
                    "heroStandardImages=" + heroStandardImages +
                    "}";
        }
        return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BusinessListItemWithShareFragment) {
            BusinessListItemWithShareFragment that = (BusinessListItemWithShareFragment) o;
            // Required fields are compared directly, optional ones with a null-safe test in which
            // two nulls match. Both list comparisons use List.equals, so element order matters,
            // and a ProfileImage never equals a HeroStandardImage even with the same data, because
            // each equals tests for its own class.
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && this.name.equals(that.name)
                    && this.shortName.equals(that.shortName)
                    && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
                    && this.shareUrl.equals(that.shareUrl)
                    && this.profileImages.equals(that.profileImages)
                    && this.heroStandardImages.equals(that.heroStandardImages);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!hashCodeComputed) {
            // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs
            // in that field's hash, with 32-bit overflow wrapping; after two steps h is 1000003
            // XOR typename.hashCode(), and the ten fields give ten such rounds.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= shortName.hashCode();
            h *= 1000003;
            // A null optional field adds 0, in line with equals treating two nulls as equal.
            h ^= (phone == null) ? 0 : phone.hashCode();
            h *= 1000003;
            h ^= (url == null) ? 0 : url.hashCode();
            h *= 1000003;
            h ^= (desc == null) ? 0 : desc.hashCode();
            h *= 1000003;
            h ^= shareUrl.hashCode();
            h *= 1000003;
            h ^= profileImages.hashCode();
            h *= 1000003;
            h ^= heroStandardImages.hashCode();
            // The value is written before the volatile flag, so any thread that reads the flag as
            // true also reads this value; reversing the two writes could expose a zero hash.
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    /**
     * Maps a ResponseReader back into a BusinessListItemWithShareFragment, holding one mapper per
     * nested element type and reusing each one for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<BusinessListItemWithShareFragment> {
        public final ProfileImage.Mapper profileImageFieldMapper = new ProfileImage.Mapper();

        public final HeroStandardImage.Mapper heroStandardImageFieldMapper = new HeroStandardImage.Mapper();

        @Override
        public BusinessListItemWithShareFragment map(ResponseReader reader) {
            // Reads follow FIELDS index order, the same order the marshaller writes in.
            final String __typename = reader.readString(FIELDS[0]);
            final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String name = reader.readString(FIELDS[2]);
            final String shortName = reader.readString(FIELDS[3]);
            final String phone = reader.readString(FIELDS[4]);
            final String url = reader.readString(FIELDS[5]);
            final String desc = reader.readString(FIELDS[6]);
            final String shareUrl = reader.readString(FIELDS[7]);
            // Each element of profileImages is opened as an object, and its reader is handed to
            // profileImageFieldMapper.
            final List<ProfileImage> profileImages = reader.readList(FIELDS[8], new ResponseReader.ListReader<ProfileImage>() {
                @Override
                public ProfileImage read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<ProfileImage>() {
                        @Override
                        public ProfileImage read(ResponseReader reader) {
                            return profileImageFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Hero images are read the same way but through heroStandardImageFieldMapper, so the
            // two lists produce different element types even though their fields are alike.
            final List<HeroStandardImage> heroStandardImages = reader.readList(FIELDS[9], new ResponseReader.ListReader<HeroStandardImage>() {
                @Override
                public HeroStandardImage read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<HeroStandardImage>() {
                        @Override
                        public HeroStandardImage read(ResponseReader reader) {
                            return heroStandardImageFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Read values go straight into the constructor, so a missing required value is met by
            // its checkNotNull calls rather than by any test here.
            return new BusinessListItemWithShareFragment(__typename, id, name, shortName, phone, url, desc, shareUrl, profileImages, heroStandardImages);
        }
    }

    /**
     * An element of the profileImages list with a required __typename and url; it is a separate
     * class from the ProfileImage nested in BusinessListItemFragment, and its equals accepts only
     * its own class, so instances of the two never compare equal.
     */
    public static class ProfileImage {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList())};

        public final String typename;

        public final String url;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both values are required and go through Utils.checkNotNull, matching the two
         * non-optional FIELDS entries.
         */
        public ProfileImage(@NotNull String typename, @NotNull String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        @NotNull
        public String getTypename() {
            return typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], url);
                }
            };
        }

        @NotNull
        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "ProfileImage{" +
                        "__typename=" + typename + ", " +
                        "url=" + url +
                        "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProfileImage) {
                ProfileImage that = (ProfileImage) o;
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // With t and u as the hash codes of typename and url, h becomes ((1000003 ^ t) *
                // 1000003) ^ u under wrapping int arithmetic.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                // Stored before the flag, as in the outer class, so the cached hash is visible to
                // any thread that sees hashCodeComputed true.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ProfileImage> {
            @Override
            public ProfileImage map(ResponseReader reader) {
                // Reads by this class's own FIELDS indices, __typename at 0 and url at 1, then
                // leaves the null checks to the constructor.
                final String __typename = reader.readString(FIELDS[0]);
                final String url = reader.readString(FIELDS[1]);
                return new ProfileImage(__typename, url);
            }
        }
    }

    /**
     * An element of heroStandardImages with the same two required fields and the same read, write,
     * equality and caching scheme as ProfileImage; its equals accepts only HeroStandardImage, so
     * images with the same data from the two lists stay unequal.
     */
    public static class HeroStandardImage {
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<Condition>emptyList())};

        public final String typename;

        public final String url;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments go through Utils.checkNotNull, since neither field is optional in FIELDS.
         */
        public HeroStandardImage(@NotNull String typename, @NotNull String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        @NotNull
        public String getTypename() {
            return typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], url);
                }
            };
        }

        @NotNull
        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Built once and reused; a race can build it twice from the same final fields.
                cachedToString = "HeroStandardImage{" +
                        "__typename=" + typename + ", " +
                        "url=" + url +
                        "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HeroStandardImage) {
                HeroStandardImage that = (HeroStandardImage) o;
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // The mixing is the same as in ProfileImage, h = ((1000003 ^ t) * 1000003) ^ u, so
                // a hero image and a profile image with the same data get the same hash while
                // equals still tells them apart.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HeroStandardImage> {
            @Override
            public HeroStandardImage map(ResponseReader reader) {
                // Reads __typename and then url by HeroStandardImage.FIELDS index and builds the
                // image, leaving the null checks to the constructor.
                final String __typename = reader.readString(FIELDS[0]);
                final String url = reader.readString(FIELDS[1]);
                return new HeroStandardImage(__typename, url);
            }
        }
    }
}
