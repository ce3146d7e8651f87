function E = GetIOBCCEfficiency(x, y)
%GETIOBCCEFFICIENCY Input-oriented BCC efficiency of every DMU, as a K-by-1
%   vector. x is m-by-K (a row per input, a column per DMU), y is s-by-K
%   (a row per output).
K = size(x, 2);
E = zeros(K, 1);
for k = 1:K
    E(k) = GetSingleIOBCCEfficiency(x, y, k);
end
end
