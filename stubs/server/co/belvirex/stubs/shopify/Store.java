/*
 * Stands in for the Shopify shop behind the Storefront API: its catalogue lookups and product
 * search, and the state the API keeps (checkouts with their totals, discount codes, gift cards,
 * shipping rates, payments and orders, customers and their access tokens, card vault sessions).
 */
package co.belvirex.stubs.shopify;

import co.belvirex.stubs.shopify.Catalogue.AddressData;
import co.belvirex.stubs.shopify.Catalogue.CollectionData;
import co.belvirex.stubs.shopify.Catalogue.CustomerData;
import co.belvirex.stubs.shopify.Catalogue.DiscountData;
import co.belvirex.stubs.shopify.Catalogue.ImageData;
import co.belvirex.stubs.shopify.Catalogue.OrderData;
import co.belvirex.stubs.shopify.Catalogue.ProductData;
import co.belvirex.stubs.shopify.Catalogue.RateData;
import co.belvirex.stubs.shopify.Catalogue.VariantData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the whole shop in in-memory maps filled from a Catalogue when the object is built, with
 * ids drawn from one counter, so checkouts, customers, tokens, stock and balances last only as
 * long as the object, unlike Shopify's persistent store. Checkout money is worked out afresh by
 * totals on each read until complete freezes it in finalTotals.
 */
final class Store {
    record Money(BigDecimal amount, String currencyCode) {
        Money {
            amount = amount.setScale(2, RoundingMode.HALF_UP);
        }
    }
    record Attr(String key, String value) {}
    record Problem(List<String> field, String message, String code) {}
    record Address(long id, String firstName, String lastName, String company, String phone, String address1,
                   String address2, String city, String province, String provinceCode, String zip, String country,
                   String countryCodeV2) {
        public String name() { return String.join(" ", nonBlank(firstName, lastName)); }
        public String countryCode() { return countryCodeV2; }
    }
    record Customer(long id, String email, String password, String firstName, String lastName, String phone,
                    boolean acceptsMarketing, String createdAt, List<Address> addresses, List<Order> orders) {
        public String displayName() {
            String name = String.join(" ", nonBlank(firstName, lastName));
            return name.isEmpty() ? email : name;
        }
        public Address defaultAddress() { return addresses.isEmpty() ? null : addresses.get(0); }
    }
    record OrderLine(String title, int quantity, long variantId, List<Attr> customAttributes) {}
    record Order(long id, int orderNumber, String processedAt, String email, String currencyCode, Money subtotalPriceV2,
                 Money totalShippingPriceV2, Money totalTaxV2, Money totalPriceV2, Address shippingAddress,
                 List<OrderLine> lines, String statusUrl, String customerUrl) {
        public String name() { return "#" + orderNumber; }
    }
    record Line(long id, long variantId, int quantity, List<Attr> customAttributes) {}
    record AppliedCard(long id, String code) {}
    record DiscountApp(DiscountData discount, boolean applicable) {
        public String code() { return discount.code(); }
        /**
         * The allocation method and target selection are fixed at ACROSS and ALL in this stub.
         * Shopify can report other values, such as EACH or ENTITLED, for discounts set up that
         * way.
         */
        public String allocationMethod() { return "ACROSS"; }
        public String targetSelection() { return "ALL"; }
        public String targetType() { return "free_shipping".equals(discount.type()) ? "SHIPPING_LINE" : "LINE_ITEM"; }
    }
    record Allocation(Money allocatedAmount, DiscountApp discountApplication) {}
    record GiftCardUse(long id, Money amountUsedV2, Money balanceV2, Money presentmentAmountUsed, String lastCharacters) {}
    record Rate(String handle, String title, Money priceV2) {}
    /** Money of a checkout, in its currency; lineDiscounts by line id. */
    record Totals(Money lineItemsSubtotalPrice, Money subtotalPriceV2, Money shipping, Money totalTaxV2,
                  Money totalPriceV2, Money paymentDueV2, DiscountApp discount, Map<Long, Allocation> lineDiscounts,
                  List<Allocation> shippingDiscountAllocations, List<GiftCardUse> giftCards) {}
    record Card(String number, String firstName, String lastName, int month, int year) {}
    record CreditCard(String brand, int expiryMonth, int expiryYear, String firstDigits, String firstName,
                      String lastDigits, String lastName, String maskedNumber) {}
    record Transaction(Money amountV2, String kind, String statusV2, boolean test) {}
    record Payment(long id, Money amountV2, Address billingAddress, Checkout checkout, CreditCard creditCard,
                   String errorMessage, String idempotencyKey, boolean test, Transaction transaction) {
        /**
         * Always true in this stub, so a payment never shows as still processing. In Shopify this
         * field can be false while the payment is being processed asynchronously, and clients poll
         * until it turns true.
         */
        public boolean ready() { return true; }
    }

    /** A checkout as the API keeps it; its money is worked out on each read (totals). */
    static final class Checkout {
        final String token = hex(16), key = hex(16), createdAt = now();
        String updatedAt = createdAt, email, note, currency, completedAt;
        List<Line> lines = List.of();
        List<Attr> customAttributes = List.of();
        Address shippingAddress;
        RateData shippingRate;
        DiscountData discount;
        final List<AppliedCard> giftCards = new ArrayList<>();
        Order order;
        /** The money as it stood when completed. */
        Totals finalTotals;
        final Map<String, Payment> payments = new HashMap<>();
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> US_STATES = new HashMap<>();
    static {
        String states = "AL Alabama,AK Alaska,AZ Arizona,AR Arkansas,CA California,CO Colorado,CT Connecticut,"
                + "DE Delaware,DC District of Columbia,FL Florida,GA Georgia,HI Hawaii,ID Idaho,IL Illinois,IN Indiana,"
                + "IA Iowa,KS Kansas,KY Kentucky,LA Louisiana,ME Maine,MD Maryland,MA Massachusetts,MI Michigan,"
                + "MN Minnesota,MS Mississippi,MO Missouri,MT Montana,NE Nebraska,NV Nevada,NH New Hampshire,"
                + "NJ New Jersey,NM New Mexico,NY New York,NC North Carolina,ND North Dakota,OH Ohio,OK Oklahoma,"
                + "OR Oregon,PA Pennsylvania,RI Rhode Island,SC South Carolina,SD South Dakota,TN Tennessee,TX Texas,"
                + "UT Utah,VT Vermont,VA Virginia,WA Washington,WV West Virginia,WI Wisconsin,WY Wyoming";
        for (String state : states.split(",")) US_STATES.put(state.substring(0, 2), state.substring(3));
    }

    final Catalogue data;
    final String baseUrl;
    final Map<Long, ProductData> products = new LinkedHashMap<>();
    final Map<Long, VariantData> variants = new HashMap<>();
    final Map<Long, ProductData> productOfVariant = new HashMap<>();
    final Map<Long, ImageData> images = new HashMap<>();
    final Map<Long, CollectionData> collections = new LinkedHashMap<>();
    final Map<Long, Integer> stock = new HashMap<>();
    final Map<String, BigDecimal> giftCardBalances = new HashMap<>();
    final List<Customer> customers = new ArrayList<>();
    final Map<String, Customer> tokens = new HashMap<>();
    final Map<String, Instant> tokenExpiry = new HashMap<>();
    final Map<String, Checkout> checkouts = new HashMap<>();
    final Map<Long, Payment> payments = new HashMap<>();
    final Map<String, Card> vault = new HashMap<>();
    /** The recovery mails sent, by address. */
    final List<String> outbox = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(100_000);
    private int nextOrderNumber = 1001;

    Store(Catalogue data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        for (ProductData product : data.products()) {
            products.put(product.id(), product);
            product.images().forEach(image -> images.put(image.id(), image));
            for (VariantData variant : product.variants()) {
                variants.put(variant.id(), variant);
                productOfVariant.put(variant.id(), product);
                if (variant.stock() != null) stock.put(variant.id(), variant.stock());
            }
        }
        for (CollectionData collection : data.collections()) {
            collections.put(collection.id(), collection);
            images.put(collection.image().id(), collection.image());
        }
        data.giftCards().forEach(card -> giftCardBalances.put(giftCardCode(card.code()), card.balance()));
        for (CustomerData c : data.customers()) {
            List<Address> addresses = new ArrayList<>();
            c.addresses().forEach(a -> addresses.add(address(a.id(), a)));
            Customer customer = new Customer(c.id(), c.email(), c.password(), c.firstName(), c.lastName(), c.phone(),
                    c.acceptsMarketing(), c.createdAt(), addresses, new ArrayList<>());
            customers.add(customer);
            for (OrderData o : c.orders()) {
                Checkout checkout = new Checkout();
                checkout.currency = data.shop().currencyCode();
                checkout.email = c.email();
                checkout.lines = o.lineItems().stream()
                        .map(l -> new Line(ids.incrementAndGet(), l.variantId(), l.quantity(), List.of())).toList();
                checkout.shippingAddress = addresses.stream().filter(a -> a.id() == o.addressId()).findFirst().orElse(null);
                checkout.shippingRate = data.shippingRates().stream()
                        .filter(r -> r.handle().equals(o.shippingRate())).findFirst().orElse(null);
                customer.orders().add(order(checkout, o.number(), o.processedAt()));
                nextOrderNumber = Math.max(nextOrderNumber, o.number() + 1);
            }
        }
    }

    // - Ids, money, text

    static String gid(String type, Object id) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + id).getBytes(StandardCharsets.UTF_8));
    }

    /** The type and id of a global id, base64 or plain; null when it is neither. */
    static String[] parseGid(String id) {
        String text = id;
        if (!text.startsWith("gid://")) {
            try {
                text = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                return null;
            }
        }
        Matcher m = Pattern.compile("gid://shopify/(\\w+)/([^?]+)(?:\\?(.*))?").matcher(text);
        return m.matches() ? new String[] {m.group(1), m.group(2), m.group(3)} : null;
    }

    static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static List<String> nonBlank(String... parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) if (p != null && !p.isBlank()) out.add(p.trim());
        return out;
    }

    static String plainText(String html) {
        return html == null ? "" : html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
    }

    String url(String path) { return path == null || path.startsWith("http") ? path : baseUrl + path; }

    String shopCurrency() { return data.shop().currencyCode(); }

    /** The rate of a presentment currency, or null when the shop does not present it. */
    BigDecimal rate(String currency) { return data.shop().presentmentCurrencies().get(currency); }

    static BigDecimal round(BigDecimal amount) { return amount.setScale(2, RoundingMode.HALF_UP); }

    Money money(BigDecimal shopAmount, String currency) {
        BigDecimal rate = rate(currency);
        return new Money(round(shopAmount.multiply(rate == null ? BigDecimal.ONE : rate)), currency);
    }

    // - Catalogue

    boolean available(VariantData variant) { return stock.getOrDefault(variant.id(), 1) > 0; }

    boolean available(ProductData product) { return product.variants().stream().anyMatch(this::available); }

    boolean requiresShipping(VariantData variant) { return !Boolean.FALSE.equals(variant.requiresShipping()); }

    BigDecimal minPrice(ProductData product) {
        return product.variants().stream().map(VariantData::price).min(Comparator.naturalOrder()).orElse(BigDecimal.ZERO);
    }

    String variantTitle(VariantData variant) { return String.join(" / ", variant.options()); }

    ProductData productByHandle(String handle) {
        return products.values().stream().filter(p -> p.handle().equals(handle)).findFirst().orElse(null);
    }

    CollectionData collectionByHandle(String handle) {
        return collections.values().stream().filter(c -> c.handle().equals(handle)).findFirst().orElse(null);
    }

    /** A collection's products in its own order: listed by handle, or gathered by tag. */
    List<ProductData> productsOf(CollectionData collection) {
        if (collection.products() != null) {
            return collection.products().stream().map(this::productByHandle).filter(Objects::nonNull).toList();
        }
        return products.values().stream().filter(p -> p.tags().contains(collection.tag())).toList();
    }

    List<CollectionData> collectionsOf(ProductData product) {
        return collections.values().stream().filter(c -> productsOf(c).contains(product)).toList();
    }

    private static final Pattern TOKEN = Pattern.compile("\\(|\\)|(-)?(?:([\\w.]+):)?(\"[^\"]*\"|'[^']*'|[^\\s()]+)");

    /**
     * Products matching a query in the Storefront search syntax (bare words match title, product
     * type, vendor and tags, or a variant's whole SKU or barcode; title:, tag:, tag_not:, vendor:,
     * product_type:, available_for_sale:, created_at:, updated_at:, variants.price: with >, >=, <,
     * <=; a trailing * matches a prefix;
     * "-" or NOT negates; terms side by side or joined by AND must all match, OR joins alternatives,
     * parentheses group), each with its relevance.
     */
    Map<ProductData, Integer> search(String query) {
        List<MatchResult> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(query == null ? "" : query);
        while (m.find()) tokens.add(m.toMatchResult());
        List<String> words = new ArrayList<>();
        Predicate<ProductData> match = tokens.isEmpty() ? p -> true : new Object() {
            int at = 0;

            Predicate<ProductData> any() {
                Predicate<ProductData> any = all();
                while (at < tokens.size() && tokens.get(at).group().equals("OR")) {
                    at++;
                    any = any.or(all());
                }
                return any;
            }

            Predicate<ProductData> all() {
                Predicate<ProductData> all = p -> true;
                while (at < tokens.size() && !tokens.get(at).group().equals("OR") && !tokens.get(at).group().equals(")")) {
                    if (tokens.get(at).group().equals("AND")) at++;
                    else all = all.and(one());
                }
                return all;
            }

            Predicate<ProductData> one() {
                MatchResult t = tokens.get(at++);
                if (t.group().equals("NOT")) return at < tokens.size() ? one().negate() : p -> true;
                if (t.group().equals("(")) {
                    Predicate<ProductData> inner = any();
                    if (at < tokens.size()) at++;
                    return inner;
                }
                String field = t.group(2), value = t.group(3).replaceAll("^[\"']|[\"']$", "").toLowerCase(Locale.ROOT);
                if (field == null || field.equals("title")) words.add(value.replace("*", ""));
                Predicate<ProductData> term = term(field, value);
                return t.group(1) != null ? term.negate() : term;
            }
        }.any();
        Map<ProductData, Integer> found = new LinkedHashMap<>();
        for (ProductData product : products.values()) {
            if (match.test(product)) {
                int score = 0;
                for (String word : words) {
                    if (product.title().toLowerCase(Locale.ROOT).contains(word)) score += 2;
                    if (product.tags().stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(word))) score++;
                }
                found.put(product, score);
            }
        }
        return found;
    }

    private Predicate<ProductData> term(String field, String value) {
        boolean prefix = value.endsWith("*");
        String v = prefix ? value.substring(0, value.length() - 1) : value;
        Predicate<String> is = s -> s != null && (prefix ? s.toLowerCase(Locale.ROOT).startsWith(v) : s.equalsIgnoreCase(v));
        Predicate<String> has = s -> s != null && s.toLowerCase(Locale.ROOT).contains(v);
        if (field == null) {
            return p -> has.test(p.title()) || has.test(p.productType()) || has.test(p.vendor()) || p.tags().stream().anyMatch(has)
                    || p.variants().stream().anyMatch(x -> is.test(x.sku()) || is.test(x.barcode()));
        }
        return switch (field) {
            case "title" -> p -> has.test(p.title());
            case "tag" -> p -> p.tags().stream().anyMatch(is);
            case "tag_not" -> p -> p.tags().stream().noneMatch(is);
            case "vendor" -> p -> is.test(p.vendor());
            case "product_type" -> p -> is.test(p.productType());
            case "available_for_sale" -> p -> available(p) == Boolean.parseBoolean(v);
            case "created_at", "updated_at" -> p -> {
                String day = v.replaceAll("^[<>=]+", ""), at = p.createdAt().toLowerCase(Locale.ROOT);
                return compare(at.substring(0, Math.min(day.length(), at.length())).compareTo(day), v);
            };
            case "variants.price" -> p -> p.variants().stream()
                    .anyMatch(x -> compare(x.price().compareTo(new BigDecimal(v.replaceAll("^[<>=]+", ""))), v));
            default -> p -> false;
        };
    }

    private static boolean compare(int order, String value) {
        if (value.startsWith(">=")) return order >= 0;
        if (value.startsWith("<=")) return order <= 0;
        if (value.startsWith(">")) return order > 0;
        if (value.startsWith("<")) return order < 0;
        return order == 0;
    }

    /** Sorts products by a ProductSortKeys or ProductCollectionSortKeys value; the list's own order otherwise. */
    List<ProductData> sort(List<ProductData> list, String sortKey, Map<ProductData, Integer> relevance) {
        Comparator<ProductData> order = switch (sortKey == null ? "" : sortKey) {
            case "TITLE" -> Comparator.comparing(p -> p.title().toLowerCase(Locale.ROOT));
            case "PRODUCT_TYPE" -> Comparator.comparing(ProductData::productType);
            case "VENDOR" -> Comparator.comparing(ProductData::vendor);
            case "CREATED_AT", "CREATED", "UPDATED_AT" -> Comparator.comparing(ProductData::createdAt);
            case "BEST_SELLING" -> Comparator.comparingInt(ProductData::sales).reversed();
            case "PRICE" -> Comparator.comparing(this::minPrice);
            case "ID" -> Comparator.comparingLong(ProductData::id);
            case "RELEVANCE" -> relevance == null ? null : Comparator.comparing(p -> -relevance.getOrDefault(p, 0));
            default -> null;
        };
        List<ProductData> sorted = new ArrayList<>(list);
        if (order != null) sorted.sort(order.thenComparingLong(ProductData::id));
        return sorted;
    }

    // - Addresses

    /** A mailing address from its input, its country and province resolved to codes. */
    Address address(long id, AddressData in) {
        String countryCode = countryCode(in.country());
        String province = in.province(), provinceCode = null;
        if ("US".equals(countryCode) && province != null) {
            String code = province.trim().toUpperCase(Locale.ROOT);
            if (US_STATES.containsKey(code)) {
                provinceCode = code;
                province = US_STATES.get(code);
            } else {
                for (Map.Entry<String, String> e : US_STATES.entrySet()) {
                    if (e.getValue().equalsIgnoreCase(province.trim())) {
                        provinceCode = e.getKey();
                        province = e.getValue();
                    }
                }
            }
        } else if (province != null && province.trim().length() <= 3) {
            provinceCode = province.trim().toUpperCase(Locale.ROOT);
        }
        String country = countryCode == null ? in.country() : new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
        return new Address(id, in.firstName(), in.lastName(), in.company(), in.phone(), in.address1(), in.address2(),
                in.city(), province, provinceCode, in.zip(), country, countryCode);
    }

    /** The ISO code of a country given by code or English name; null when unknown. */
    static String countryCode(String country) {
        if (country == null || country.isBlank()) return null;
        String c = country.trim();
        for (String code : Locale.getISOCountries()) {
            if (code.equalsIgnoreCase(c) || new Locale("", code).getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(c)) {
                return code;
            }
        }
        return null;
    }

    // - Checkouts

    Checkout checkout(String id) {
        String[] gid = id == null ? null : parseGid(id);
        return gid != null && gid[0].equals("Checkout") ? checkouts.get(gid[1]) : null;
    }

    String checkoutId(Checkout c) { return gid("Checkout", c.token + "?key=" + c.key); }

    String webUrl(Checkout c) { return baseUrl + "/checkouts/" + c.token + "?key=" + c.key; }

    boolean requiresShipping(Checkout c) {
        return c.lines.stream().anyMatch(l -> requiresShipping(variants.get(l.variantId())));
    }

    /** The rates a checkout can ship at: none until it has an address in a country the rates serve. */
    List<RateData> availableRates(Checkout c, BigDecimal shopSubtotal) {
        if (c.shippingAddress == null || !requiresShipping(c)) return List.of();
        return data.shippingRates().stream()
                .filter(r -> r.countries() == null || r.countries().contains(c.shippingAddress.countryCodeV2()))
                .filter(r -> r.minimumSubtotal() == null || shopSubtotal.compareTo(r.minimumSubtotal()) >= 0)
                .toList();
    }

    List<Rate> rates(Checkout c) {
        return availableRates(c, shopSubtotal(c)).stream()
                .map(r -> new Rate(r.handle(), r.title(), money(r.price(), c.currency))).toList();
    }

    /** The subtotal after line discounts, in the shop's currency (what rate thresholds compare with). */
    BigDecimal shopSubtotal(Checkout c) {
        BigDecimal rate = rate(c.currency);
        BigDecimal subtotal = totals(c).subtotalPriceV2().amount();
        return rate == null ? subtotal : subtotal.divide(rate, 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal sum(List<BigDecimal> amounts) { return amounts.stream().reduce(BigDecimal.ZERO, BigDecimal::add); }

    Totals totals(Checkout c) {
        if (c.finalTotals != null) return c.finalTotals;
        String cur = c.currency;
        List<BigDecimal> lineTotals = c.lines.stream()
                .map(l -> money(variants.get(l.variantId()).price(), cur).amount().multiply(BigDecimal.valueOf(l.quantity())))
                .toList();
        BigDecimal lineSubtotal = sum(lineTotals);
        DiscountApp discount = null;
        Map<Long, Allocation> lineDiscounts = new HashMap<>();
        BigDecimal lineDiscount = BigDecimal.ZERO;
        boolean freeShipping = false;
        if (c.discount != null) {
            DiscountData d = c.discount;
            BigDecimal shopLineSubtotal = rate(cur) == null ? lineSubtotal : lineSubtotal.divide(rate(cur), 2, RoundingMode.HALF_UP);
            discount = new DiscountApp(d, d.minimumSubtotal() == null || shopLineSubtotal.compareTo(d.minimumSubtotal()) >= 0);
            if (discount.applicable()) {
                switch (d.type()) {
                    case "percentage" -> lineDiscount = round(lineSubtotal.multiply(d.value()).movePointLeft(2));
                    case "fixed_amount" -> lineDiscount = money(d.value(), cur).amount().min(lineSubtotal);
                    default -> freeShipping = true;
                }
            }
            // spread across the lines in proportion to their totals, the last line taking the remainder
            BigDecimal left = lineDiscount;
            for (int i = 0; i < c.lines.size() && lineDiscount.signum() > 0; i++) {
                BigDecimal share = i == c.lines.size() - 1 ? left
                        : round(lineDiscount.multiply(lineTotals.get(i)).divide(lineSubtotal, 6, RoundingMode.HALF_UP));
                left = left.subtract(share);
                lineDiscounts.put(c.lines.get(i).id(), new Allocation(new Money(share, cur), discount));
            }
        }
        BigDecimal subtotal = lineSubtotal.subtract(lineDiscount);
        BigDecimal shipping = c.shippingRate == null ? BigDecimal.ZERO : money(c.shippingRate.price(), cur).amount();
        List<Allocation> shippingDiscounts = new ArrayList<>();
        if (freeShipping && c.shippingRate != null) {
            shippingDiscounts.add(new Allocation(new Money(shipping, cur), discount));
            shipping = BigDecimal.ZERO.setScale(2);
        }
        Catalogue.ShopData shop = data.shop();
        BigDecimal taxable = shop.taxShipping() ? subtotal.add(shipping) : subtotal;
        // A single shop-wide rate is applied whatever the shipping address. Shopify works out tax
        // according to the buyer's location, so real totals for different regions can differ from
        // these.
        BigDecimal tax = shop.taxesIncluded()
                ? round(taxable.subtract(taxable.divide(BigDecimal.ONE.add(shop.taxRate()), 6, RoundingMode.HALF_UP)))
                : round(taxable.multiply(shop.taxRate()));
        BigDecimal total = subtotal.add(shipping).add(shop.taxesIncluded() ? BigDecimal.ZERO : tax);
        BigDecimal due = total;
        List<GiftCardUse> cards = new ArrayList<>();
        for (AppliedCard card : c.giftCards) {
            BigDecimal balance = giftCardBalances.get(card.code());
            BigDecimal used = money(balance, cur).amount().min(due);
            due = due.subtract(used);
            BigDecimal rate = rate(cur) == null ? BigDecimal.ONE : rate(cur);
            BigDecimal usedShop = used.divide(rate, 2, RoundingMode.HALF_UP).min(balance);
            cards.add(new GiftCardUse(card.id(), new Money(usedShop, shopCurrency()),
                    new Money(balance.subtract(usedShop), shopCurrency()), new Money(used, cur),
                    card.code().substring(card.code().length() - 4)));
        }
        return new Totals(new Money(lineSubtotal, cur), new Money(subtotal, cur), new Money(shipping, cur),
                new Money(tax, cur), new Money(total, cur), new Money(due, cur), discount, lineDiscounts,
                shippingDiscounts, cards);
    }

    static List<String> path(List<String> prefix, Object... more) {
        List<String> path = new ArrayList<>(prefix);
        for (Object part : more) path.add(String.valueOf(part));
        return path;
    }

    /** Lines from CheckoutLineItemInput, merging repeats of a variant with the same attributes; null with problems. */
    List<Line> lines(List<Map<String, Object>> input, List<String> at, List<Problem> problems) {
        Map<String, Line> merged = new LinkedHashMap<>();
        for (int i = 0; i < input.size(); i++) {
            Map<String, Object> in = input.get(i);
            String[] gid = parseGid((String) in.get("variantId"));
            VariantData variant = gid != null && gid[0].equals("ProductVariant") ? variants.get(number(gid[1])) : null;
            int quantity = (Integer) in.get("quantity");
            if (variant == null) {
                problems.add(new Problem(path(at, i, "variantId"), "Variant is invalid", "INVALID"));
                continue;
            }
            if (quantity <= 0) continue;
            List<Attr> attrs = attrs(in.get("customAttributes"));
            merged.merge(variant.id() + "" + attrs, new Line(ids.incrementAndGet(), variant.id(), quantity, attrs),
                    (a, b) -> new Line(a.id(), a.variantId(), a.quantity() + b.quantity(), a.customAttributes()));
        }
        List<Line> lines = new ArrayList<>(merged.values());
        for (int i = 0; i < lines.size(); i++) {
            Integer left = stock.get(lines.get(i).variantId());
            if (left != null && lines.get(i).quantity() > left) {
                problems.add(new Problem(path(at, i, "quantity"), left == 0
                        ? "Variant is sold out" : "Not enough items available. Only " + left + " left.", "NOT_ENOUGH_IN_STOCK"));
            }
        }
        return problems.isEmpty() ? lines : null;
    }

    @SuppressWarnings("unchecked")
    static List<Attr> attrs(Object input) {
        if (input == null) return List.of();
        return ((List<Map<String, Object>>) input).stream()
                .map(a -> new Attr((String) a.get("key"), (String) a.get("value"))).toList();
    }

    /** An address from a MailingAddressInput, with a problem when its country or state is unknown or not shipped to. */
    Address addressInput(Map<String, Object> in, List<String> at, boolean shipping, List<Problem> problems) {
        AddressData data = new AddressData(0, (String) in.get("firstName"), (String) in.get("lastName"),
                (String) in.get("company"), (String) in.get("phone"), (String) in.get("address1"),
                (String) in.get("address2"), (String) in.get("city"), (String) in.get("province"),
                (String) in.get("zip"), (String) in.get("country"));
        Address address = address(ids.incrementAndGet(), data);
        if (address.countryCodeV2() == null
                || shipping && !this.data.shop().shipsToCountries().contains(address.countryCodeV2())) {
            problems.add(new Problem(path(at, "country"), "Country is not supported", "NOT_SUPPORTED"));
        } else if (address.countryCodeV2().equals("US") && address.provinceCode() == null) {
            problems.add(new Problem(path(at, "province"), "State is not a valid state in United States",
                    "INVALID_STATE_IN_COUNTRY"));
        }
        return address;
    }

    /** After a change: a shipping line that is no longer offered is dropped. */
    void changed(Checkout c) {
        c.updatedAt = now();
        if (c.shippingRate != null && availableRates(c, shopSubtotal(c)).stream()
                .noneMatch(r -> r.handle().equals(c.shippingRate.handle()))) {
            c.shippingRate = null;
        }
    }

    /** What stops a checkout from being completed, if anything. */
    List<Problem> completionProblems(Checkout c) {
        List<Problem> problems = new ArrayList<>();
        if (c.completedAt != null) {
            problems.add(new Problem(null, "Checkout is already completed.", "ALREADY_COMPLETED"));
            return problems;
        }
        if (c.lines.isEmpty()) problems.add(new Problem(List.of("lineItems"), "Checkout has no line items", "EMPTY"));
        if (c.email == null) problems.add(new Problem(List.of("email"), "Email can't be blank", "BLANK"));
        if (requiresShipping(c) && c.shippingAddress == null) {
            problems.add(new Problem(List.of("shippingAddress"), "Shipping address can't be blank", "BLANK"));
        }
        if (requiresShipping(c) && c.shippingRate == null) {
            problems.add(new Problem(List.of("shippingLine"), "Shipping rate can't be blank", "BLANK"));
        }
        lines(c.lines.stream().map(l -> Map.<String, Object>of("variantId", gid("ProductVariant", l.variantId()),
                "quantity", l.quantity())).toList(), List.of("lineItems"), problems);
        return problems;
    }

    /** Completes a checkout: stock and gift cards are drawn down, an order is placed for it. */
    void complete(Checkout c) {
        Totals totals = c.finalTotals = totals(c);
        c.lines.forEach(l -> stock.computeIfPresent(l.variantId(), (id, left) -> left - l.quantity()));
        for (GiftCardUse use : totals.giftCards()) {
            AppliedCard card = c.giftCards.stream().filter(g -> g.id() == use.id()).findFirst().orElseThrow();
            giftCardBalances.put(card.code(), use.balanceV2().amount());
        }
        c.completedAt = now();
        c.order = order(c, nextOrderNumber++, c.completedAt);
        customers.stream().filter(cu -> cu.email().equalsIgnoreCase(c.email)).findFirst()
                .ifPresent(customer -> customer.orders().add(c.order));
    }

    private Order order(Checkout c, int number, String processedAt) {
        Totals t = totals(c);
        String token = hex(16);
        List<OrderLine> lines = c.lines.stream().map(l -> new OrderLine(productOfVariant.get(l.variantId()).title(),
                l.quantity(), l.variantId(), l.customAttributes())).toList();
        return new Order(ids.incrementAndGet(), number, processedAt, c.email, c.currency, t.subtotalPriceV2(), t.shipping(),
                t.totalTaxV2(), t.totalPriceV2(), c.shippingAddress, lines,
                baseUrl + "/orders/" + token + "/authenticate?key=" + hex(16), baseUrl + "/account/orders/" + token);
    }

    long newId() { return ids.incrementAndGet(); }

    /** A gift card code as typed, without spaces or dashes, in capitals. */
    static String giftCardCode(String code) { return code.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT); }

    // - Payments by card

    /** The card brand of a card number by its prefix. */
    static String brand(String number) {
        int two = Integer.parseInt(number.substring(0, 2)), four = Integer.parseInt(number.substring(0, 4));
        if (number.startsWith("4")) return "VISA";
        if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) return "MASTERCARD";
        if (two == 34 || two == 37) return "AMERICAN_EXPRESS";
        if (four == 6011 || two == 65) return "DISCOVER";
        if (two == 35) return "JCB";
        return two == 36 || two == 38 || two == 30 ? "DINERS_CLUB" : null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    static CreditCard creditCard(Card card) {
        String n = card.number();
        return new CreditCard(brand(n), card.month(), card.year(), n.substring(0, 6), card.firstName(),
                n.substring(n.length() - 4), card.lastName(), "•••• •••• •••• " + n.substring(n.length() - 4));
    }

    // - Customers

    Customer customerByEmail(String email) {
        return customers.stream().filter(c -> c.email().equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    Customer customerByToken(String token) {
        Instant expiry = tokenExpiry.get(token);
        return expiry != null && expiry.isAfter(Instant.now()) ? tokens.get(token) : null;
    }

    /** A new access token for a customer, valid for two weeks; returns its expiry. */
    String issueToken(Customer customer, String token) {
        Instant expiry = Instant.now().plus(14, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        tokens.put(token, customer);
        tokenExpiry.put(token, expiry);
        return expiry.toString();
    }
}
