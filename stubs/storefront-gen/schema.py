import os
# Storefront API 2020-10 subset: the types, fields and arguments the app selects or reads.
SCALARS = {'String': 'String', 'Boolean': 'Boolean', 'Int': 'Integer', 'Float': 'Double', 'ID': 'ID',
           'URL': 'String', 'HTML': 'String', 'DateTime': 'String', 'Decimal': 'String', 'Money': 'String'}

CONN = [('first', 'Int')]
PAGED = [('first', 'Int'), ('after', 'String'), ('reverse', 'Boolean')]

def conn(node, edge=None):
    return {('%sConnection' % node): dict(fields=[('edges', '[%sEdge]' % node), ('pageInfo', 'PageInfo')]),
            ('%sEdge' % node): dict(fields=[('cursor', 'String'), ('node', node)])}

OBJECTS = {
    'QueryRoot': dict(fields=[
        ('collectionByHandle', 'Collection', [('handle', 'String!')]),
        ('collections', 'CollectionConnection', PAGED + [('sortKey', 'CollectionSortKeys'), ('query', 'String')]),
        ('customer', 'Customer', [('customerAccessToken', 'String!')]),
        ('node', 'Node', [('id', 'ID!')]),
        ('nodes', '[Node]', [('ids', '[ID]!')]),
        ('productByHandle', 'Product', [('handle', 'String!')]),
        ('products', 'ProductConnection', PAGED + [('sortKey', 'ProductSortKeys'), ('query', 'String')]),
        ('shop', 'Shop'),
    ]),
    'Mutation': dict(fields=[
        ('checkoutAttributesUpdateV2', 'CheckoutAttributesUpdateV2Payload', [('checkoutId', 'ID!'), ('input', 'CheckoutAttributesUpdateV2Input!')]),
        ('checkoutCompleteFree', 'CheckoutCompleteFreePayload', [('checkoutId', 'ID!')]),
        ('checkoutCompleteWithCreditCardV2', 'CheckoutCompleteWithCreditCardV2Payload', [('checkoutId', 'ID!'), ('payment', 'CreditCardPaymentInputV2!')]),
        ('checkoutCreate', 'CheckoutCreatePayload', [('input', 'CheckoutCreateInput!')]),
        ('checkoutDiscountCodeApplyV2', 'CheckoutDiscountCodeApplyV2Payload', [('discountCode', 'String!'), ('checkoutId', 'ID!')]),
        ('checkoutDiscountCodeRemove', 'CheckoutDiscountCodeRemovePayload', [('checkoutId', 'ID!')]),
        ('checkoutEmailUpdateV2', 'CheckoutEmailUpdateV2Payload', [('checkoutId', 'ID!'), ('email', 'String!')]),
        ('checkoutGiftCardRemoveV2', 'CheckoutGiftCardRemoveV2Payload', [('appliedGiftCardId', 'ID!'), ('checkoutId', 'ID!')]),
        ('checkoutGiftCardsAppend', 'CheckoutGiftCardsAppendPayload', [('giftCardCodes', '[String]!'), ('checkoutId', 'ID!')]),
        ('checkoutLineItemsReplace', 'CheckoutLineItemsReplacePayload', [('lineItems', '[CheckoutLineItemInput]!'), ('checkoutId', 'ID!')]),
        ('checkoutShippingAddressUpdateV2', 'CheckoutShippingAddressUpdateV2Payload', [('shippingAddress', 'MailingAddressInput!'), ('checkoutId', 'ID!')]),
        ('checkoutShippingLineUpdate', 'CheckoutShippingLineUpdatePayload', [('checkoutId', 'ID!'), ('shippingRateHandle', 'String!')]),
        ('customerAccessTokenCreate', 'CustomerAccessTokenCreatePayload', [('input', 'CustomerAccessTokenCreateInput!')]),
        ('customerCreate', 'CustomerCreatePayload', [('input', 'CustomerCreateInput!')]),
        ('customerRecover', 'CustomerRecoverPayload', [('email', 'String!')]),
    ]),
    'AppliedGiftCard': dict(node=True, fields=[('amountUsedV2', 'MoneyV2'), ('balanceV2', 'MoneyV2'), ('lastCharacters', 'String')]),
    'Attribute': dict(fields=[('key', 'String'), ('value', 'String')]),
    'AvailableShippingRates': dict(fields=[('ready', 'Boolean'), ('shippingRates', '[ShippingRate]')]),
    'Checkout': dict(node=True, fields=[
        ('appliedGiftCards', '[AppliedGiftCard]'), ('availableShippingRates', 'AvailableShippingRates'),
        ('completedAt', 'DateTime'), ('currencyCode', 'CurrencyCode'), ('customAttributes', '[Attribute]'),
        ('discountApplications', 'DiscountApplicationConnection', CONN), ('email', 'String'),
        ('lineItems', 'CheckoutLineItemConnection', CONN), ('note', 'String'), ('order', 'Order'),
        ('paymentDueV2', 'MoneyV2'), ('ready', 'Boolean'), ('requiresShipping', 'Boolean'),
        ('shippingAddress', 'MailingAddress'), ('shippingDiscountAllocations', '[DiscountAllocation]'),
        ('shippingLine', 'ShippingRate'), ('subtotalPriceV2', 'MoneyV2'), ('taxesIncluded', 'Boolean'),
        ('totalPriceV2', 'MoneyV2'), ('totalTaxV2', 'MoneyV2'), ('webUrl', 'URL')]),
    'CheckoutLineItem': dict(node=True, fields=[
        ('customAttributes', '[Attribute]'), ('discountAllocations', '[DiscountAllocation]'),
        ('quantity', 'Int'), ('title', 'String'), ('variant', 'ProductVariant')]),
    'CheckoutUserError': dict(fields=[('code', 'CheckoutErrorCode'), ('field', '[String]'), ('message', 'String')]),
    'Collection': dict(node=True, fields=[
        ('description', 'String'), ('descriptionHtml', 'HTML'), ('handle', 'String'), ('image', 'Image'),
        ('products', 'ProductConnection', PAGED + [('sortKey', 'ProductCollectionSortKeys')]), ('title', 'String')]),
    'CreditCard': dict(fields=[
        ('brand', 'String'), ('expiryMonth', 'Int'), ('expiryYear', 'Int'), ('firstDigits', 'String'),
        ('firstName', 'String'), ('lastDigits', 'String'), ('lastName', 'String'), ('maskedNumber', 'String')]),
    'Customer': dict(fields=[
        ('addresses', 'MailingAddressConnection', CONN), ('displayName', 'String'), ('email', 'String'),
        ('firstName', 'String'), ('id', 'ID'), ('lastName', 'String'),
        ('orders', 'OrderConnection', PAGED), ('phone', 'String')]),
    'CustomerAccessToken': dict(fields=[('accessToken', 'String'), ('expiresAt', 'DateTime')]),
    'CustomerUserError': dict(fields=[('code', 'CustomerErrorCode'), ('field', '[String]'), ('message', 'String')]),
    'DiscountAllocation': dict(fields=[('allocatedAmount', 'MoneyV2'), ('discountApplication', 'DiscountApplication')]),
    'DiscountCodeApplication': dict(implements=['DiscountApplication'], fields=[('applicable', 'Boolean'), ('code', 'String')]),
    'Domain': dict(fields=[('host', 'String'), ('sslEnabled', 'Boolean'), ('url', 'URL')]),
    'ExternalVideo': dict(node=True, implements=['Media'], fields=[('embeddedUrl', 'URL')]),
    'Image': dict(fields=[('altText', 'String'), ('originalSrc', 'URL'), ('transformedSrc', 'URL')]),
    'MailingAddress': dict(node=True, fields=[
        ('address1', 'String'), ('address2', 'String'), ('city', 'String'), ('company', 'String'),
        ('country', 'String'), ('countryCode', 'String'), ('countryCodeV2', 'CountryCode'), ('firstName', 'String'),
        ('lastName', 'String'), ('phone', 'String'), ('province', 'String'), ('provinceCode', 'String'), ('zip', 'String')]),
    'ManualDiscountApplication': dict(implements=['DiscountApplication'], fields=[('description', 'String'), ('title', 'String')]),
    'Metafield': dict(node=True, fields=[('key', 'String'), ('namespace', 'String'), ('value', 'String'), ('valueType', 'MetafieldValueType')]),
    'MoneyV2': dict(fields=[('amount', 'Decimal'), ('currencyCode', 'CurrencyCode')]),
    'Order': dict(node=True, fields=[
        ('customerUrl', 'URL'), ('lineItems', 'OrderLineItemConnection', CONN), ('orderNumber', 'Int'),
        ('processedAt', 'DateTime'), ('statusUrl', 'URL'), ('totalPriceV2', 'MoneyV2')]),
    'OrderLineItem': dict(fields=[('quantity', 'Int'), ('title', 'String')]),
    'PageInfo': dict(fields=[('hasNextPage', 'Boolean'), ('hasPreviousPage', 'Boolean')]),
    'Payment': dict(node=True, fields=[
        ('amountV2', 'MoneyV2'), ('checkout', 'Checkout'), ('creditCard', 'CreditCard'), ('errorMessage', 'String'),
        ('idempotencyKey', 'String'), ('nextActionUrl', 'URL'), ('ready', 'Boolean'), ('test', 'Boolean'),
        ('transaction', 'Transaction')]),
    'PaymentSettings': dict(fields=[('countryCode', 'CountryCode'), ('currencyCode', 'CurrencyCode'),
                                    ('enabledPresentmentCurrencies', '[CurrencyCode]')]),
    'Product': dict(node=True, fields=[
        ('availableForSale', 'Boolean'), ('collections', 'CollectionConnection', CONN), ('descriptionHtml', 'HTML'),
        ('handle', 'String'), ('images', 'ImageConnection', CONN), ('media', 'MediaConnection', CONN),
        ('metafield', 'Metafield', [('namespace', 'String!'), ('key', 'String!')]),
        ('metafields', 'MetafieldConnection', [('namespace', 'String')] + CONN),
        ('options', '[ProductOption]'), ('productType', 'String'), ('tags', '[String]'), ('title', 'String'),
        ('variants', 'ProductVariantConnection', CONN), ('vendor', 'String')]),
    'ProductOption': dict(node=True, fields=[('name', 'String'), ('values', '[String]')]),
    'ProductVariant': dict(node=True, fields=[
        ('availableForSale', 'Boolean'), ('compareAtPriceV2', 'MoneyV2'), ('image', 'Image'),
        ('presentmentPrices', 'ProductVariantPricePairConnection', [('presentmentCurrencies', '[CurrencyCode]')] + CONN),
        ('priceV2', 'MoneyV2'), ('product', 'Product'), ('selectedOptions', '[SelectedOption]'), ('sku', 'String'),
        ('title', 'String')]),
    'ProductVariantPricePair': dict(fields=[('compareAtPrice', 'MoneyV2'), ('price', 'MoneyV2')]),
    'ScriptDiscountApplication': dict(implements=['DiscountApplication'], fields=[('title', 'String')]),
    'SelectedOption': dict(setters=True, fields=[('name', 'String'), ('value', 'String')]),
    'ShippingRate': dict(fields=[('handle', 'String'), ('priceV2', 'MoneyV2'), ('title', 'String')]),
    'Shop': dict(fields=[('name', 'String'), ('paymentSettings', 'PaymentSettings'), ('primaryDomain', 'Domain'),
                         ('shipsToCountries', '[CountryCode]')]),
    'Transaction': dict(fields=[('amountV2', 'MoneyV2'), ('kind', 'TransactionKind'), ('statusV2', 'TransactionStatus'), ('test', 'Boolean')]),
    'Video': dict(node=True, implements=['Media'], fields=[('sources', '[VideoSource]')]),
    'VideoSource': dict(fields=[('format', 'String'), ('height', 'Int'), ('mimeType', 'String'), ('url', 'String'), ('width', 'Int')]),
}
for n in ['Collection', 'DiscountApplication', 'CheckoutLineItem', 'Image', 'MailingAddress', 'Media', 'Metafield',
          'Order', 'OrderLineItem', 'Product', 'ProductVariant', 'ProductVariantPricePair']:
    OBJECTS.update(conn(n))

CHECKOUT_PAYLOAD = [('checkout', 'Checkout'), ('checkoutUserErrors', '[CheckoutUserError]')]
for p in ['CheckoutAttributesUpdateV2', 'CheckoutCompleteFree', 'CheckoutCreate', 'CheckoutDiscountCodeApplyV2',
          'CheckoutDiscountCodeRemove', 'CheckoutEmailUpdateV2', 'CheckoutGiftCardRemoveV2', 'CheckoutGiftCardsAppend',
          'CheckoutShippingAddressUpdateV2', 'CheckoutShippingLineUpdate']:
    OBJECTS[p + 'Payload'] = dict(fields=list(CHECKOUT_PAYLOAD))
OBJECTS['CheckoutCompleteWithCreditCardV2Payload'] = dict(fields=CHECKOUT_PAYLOAD + [('payment', 'Payment')])
OBJECTS['CheckoutLineItemsReplacePayload'] = dict(fields=[('checkout', 'Checkout'), ('userErrors', '[CheckoutUserError]')])
OBJECTS['CustomerAccessTokenCreatePayload'] = dict(fields=[('customerAccessToken', 'CustomerAccessToken'),
    ('customerUserErrors', '[CustomerUserError]')])
OBJECTS['CustomerCreatePayload'] = dict(fields=[('customer', 'Customer'), ('customerUserErrors', '[CustomerUserError]')])
OBJECTS['CustomerRecoverPayload'] = dict(fields=[('customerUserErrors', '[CustomerUserError]')])

INTERFACES = {
    'DiscountApplication': dict(fields=[('allocationMethod', 'DiscountApplicationAllocationMethod')]),
    'Media': dict(fields=[('alt', 'String'), ('mediaContentType', 'MediaContentType'), ('previewImage', 'Image')]),
    'Node': dict(fields=[('id', 'ID')], fragments=['Checkout', 'Collection', 'Order', 'Payment', 'Product', 'ProductVariant']),
}

INPUTS = {
    'AttributeInput': [('key', 'String!'), ('value', 'String!')],
    'CheckoutAttributesUpdateV2Input': [('allowPartialAddresses', 'Boolean'), ('customAttributes', '[AttributeInput]'), ('note', 'String')],
    'CheckoutCreateInput': [('allowPartialAddresses', 'Boolean'), ('customAttributes', '[AttributeInput]'), ('email', 'String'),
                            ('lineItems', '[CheckoutLineItemInput]'), ('note', 'String'), ('presentmentCurrencyCode', 'CurrencyCode'),
                            ('shippingAddress', 'MailingAddressInput')],
    'CheckoutLineItemInput': [('quantity', 'Int!'), ('variantId', 'ID!'), ('customAttributes', '[AttributeInput]')],
    'CreditCardPaymentInputV2': [('paymentAmount', 'MoneyInput!'), ('idempotencyKey', 'String!'), ('billingAddress', 'MailingAddressInput!'),
                                 ('vaultId', 'String!'), ('test', 'Boolean')],
    'CustomerAccessTokenCreateInput': [('email', 'String!'), ('password', 'String!')],
    'CustomerCreateInput': [('email', 'String!'), ('password', 'String!'), ('acceptsMarketing', 'Boolean'), ('firstName', 'String'),
                            ('lastName', 'String'), ('phone', 'String')],
    'MailingAddressInput': [('address1', 'String'), ('address2', 'String'), ('city', 'String'), ('company', 'String'), ('country', 'String'),
                            ('firstName', 'String'), ('lastName', 'String'), ('phone', 'String'), ('province', 'String'), ('zip', 'String')],
    'MoneyInput': [('amount', 'Decimal!'), ('currencyCode', 'CurrencyCode!')],
}

# iso-codes.txt: line 1 the currencies of the ISO countries (JDK 17 locale data), line 2 the ISO 3166 country codes.
iso = open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'iso-codes.txt')).read().split('\n')
ENUMS = {
    'CheckoutErrorCode': 'ALREADY_COMPLETED BAD_DOMAIN BLANK CART_DOES_NOT_MEET_DISCOUNT_REQUIREMENTS_NOTICE CUSTOMER_ALREADY_USED_ONCE_PER_CUSTOMER_DISCOUNT_NOTICE DISCOUNT_ALREADY_APPLIED DISCOUNT_DISABLED DISCOUNT_EXPIRED DISCOUNT_LIMIT_REACHED DISCOUNT_NOT_FOUND EMPTY EXPIRED_QUEUE_TOKEN GIFT_CARD_ALREADY_APPLIED GIFT_CARD_CODE_INVALID GIFT_CARD_CURRENCY_MISMATCH GIFT_CARD_DEPLETED GIFT_CARD_DISABLED GIFT_CARD_EXPIRED GIFT_CARD_NOT_FOUND GIFT_CARD_UNUSABLE GREATER_THAN_OR_EQUAL_TO INVALID INVALID_COUNTRY_AND_CURRENCY INVALID_FOR_COUNTRY INVALID_FOR_COUNTRY_AND_PROVINCE INVALID_PROVINCE_IN_COUNTRY INVALID_QUEUE_TOKEN INVALID_REGION_IN_COUNTRY INVALID_STATE_IN_COUNTRY LESS_THAN LESS_THAN_OR_EQUAL_TO LINE_ITEM_NOT_FOUND LOCKED MISSING_PAYMENT_INPUT NOT_ENOUGH_IN_STOCK NOT_SUPPORTED PRESENT SHIPPING_RATE_EXPIRED THROTTLED_DURING_CHECKOUT TOO_LONG TOTAL_PRICE_MISMATCH UNABLE_TO_APPLY'.split(),
    'CollectionSortKeys': 'ID RELEVANCE TITLE UPDATED_AT'.split(),
    'CountryCode': iso[1].split(),
    'CurrencyCode': sorted(set(iso[0].split()) | {'ANG', 'BYR', 'CUC', 'MRO', 'SLL', 'STD', 'VEF'}),
    'CustomerErrorCode': 'ALREADY_ENABLED BAD_DOMAIN BLANK CONTAINS_HTML_TAGS CONTAINS_URL CUSTOMER_DISABLED INVALID INVALID_MULTIPASS_REQUEST NOT_FOUND PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE TAKEN TOKEN_INVALID TOO_LONG TOO_SHORT UNIDENTIFIED_CUSTOMER'.split(),
    'DiscountApplicationAllocationMethod': 'ACROSS EACH ONE'.split(),
    'MediaContentType': 'EXTERNAL_VIDEO IMAGE MODEL_3D VIDEO'.split(),
    'MetafieldValueType': 'INTEGER JSON_STRING STRING'.split(),
    'ProductCollectionSortKeys': 'BEST_SELLING COLLECTION_DEFAULT CREATED ID MANUAL PRICE RELEVANCE TITLE'.split(),
    'ProductSortKeys': 'BEST_SELLING CREATED_AT ID PRICE PRODUCT_TYPE RELEVANCE TITLE UPDATED_AT VENDOR'.split(),
    'TransactionKind': 'AUTHORIZATION CAPTURE CHANGE EMV_AUTHORIZATION SALE'.split(),
    'TransactionStatus': 'ERROR FAILURE PENDING SUCCESS'.split(),
}
